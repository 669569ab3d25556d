// Stand-in for BRV's com.drake.brv.layoutmanager.HoverGridLayoutManager: a GridLayoutManager whose
// scrolling can be switched off. (BRV's hovering headers need ItemHover models; the app has none.)
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /** false: the list does not scroll in either direction. */
    var scrollEnabled: Boolean = true

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
}
