// Stand-in for BRV's com.drake.brv.utils RecyclerUtils.kt: the RecyclerView extensions that set
// a layout manager, create the BindingAdapter and set its models.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Sets a linear layout manager; scrollEnabled = false stops the list from scrolling. */
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

        override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
    }.apply {
        this.stackFromEnd = stackFromEnd
    }
    return this
}

/** Creates a BindingAdapter, lets block configure it (types, callbacks) and sets it on the list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** The models of the list's BindingAdapter (set up with [setup] first). */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter().models
    set(value) {
        bindingAdapter().models = value
    }

private fun RecyclerView.bindingAdapter(): BindingAdapter =
    adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")
