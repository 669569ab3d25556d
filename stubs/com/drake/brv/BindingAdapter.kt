// Stand-in for BRV's com.drake.brv.BindingAdapter: a RecyclerView.Adapter whose item type is the
// layout registered for the model's class (or for an interface it implements). Rows of
// data-binding layouts get their model as binding variable 1 (BR.m); click callbacks, onBind and
// expanding/collapsing ItemExpand groups work as in BRV.
package com.drake.brv

import android.util.Log
import android.util.NoSuchPropertyException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    // <editor-fold desc="types">

    /** Layout of a model, by the model's exact class. */
    val typePool: MutableMap<Class<*>, Any.(Int) -> Int> = LinkedHashMap()

    /** Layout of a model, by an interface its class implements; used when typePool has no entry. */
    private val interfacePool: MutableMap<Class<*>, Any.(Int) -> Int> = LinkedHashMap()

    /** Rows whose model is an M use layout. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (M::class.java.isInterface) addInterfaceType(M::class.java) { layout } else typePool[M::class.java] = { layout }
    }

    /** Rows whose model is an M use the layout block returns (called with the model and its position). */
    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        if (M::class.java.isInterface) addInterfaceType(M::class.java, block) else typePool[M::class.java] = block
    }

    /** Rows whose model implements type use the layout block returns. */
    fun addInterfaceType(type: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[type] = block
    }

    // </editor-fold>

    // <editor-fold desc="callbacks">

    /** Called each time a row is bound, after the row's holder has its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** A click on the view with one of these ids (inside a row) calls block with the view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) {
            clickListeners[i] = block
        }
    }

    // </editor-fold>

    // <editor-fold desc="models">

    /** Number of header rows before the models; this stand-in has no headers. */
    val headerCount: Int
        get() = 0

    /**
     * The rows. Setting it shows the given models (a copy of the list; the rows of expanded
     * ItemExpand groups are added after their group) and refreshes the list.
     */
    var models: List<Any?>? = null
        set(value) {
            field = if (value == null) null else flat(ArrayList(value))
            notifyDataSetChanged()
        }

    private val modelCount: Int
        get() = models?.size ?: 0

    @Suppress("UNCHECKED_CAST")
    private fun <M> modelAt(position: Int): M = models!![position - headerCount] as M

    /**
     * Lists the models with the rows of their expanded groups after each group. With expand set,
     * groups down to depth levels (0: none, -1: all) are first set to that state.
     */
    private fun flat(list: MutableList<Any?>, expand: Boolean? = null, depth: Int = 0): MutableList<Any?> {
        if (list.isEmpty()) return list
        val items = ArrayList(list)
        list.clear()
        items.forEachIndexed { index, item ->
            list.add(item)
            if (item is ItemExpand) {
                item.itemGroupPosition = index
                var nextDepth = depth
                if (expand != null && depth != 0) {
                    item.itemExpand = expand
                    if (depth > 0) nextDepth -= 1
                }
                val sublist = item.itemSublist
                if (!sublist.isNullOrEmpty() && item.itemExpand) {
                    list.addAll(flat(ArrayList<Any?>(sublist), expand, nextDepth))
                }
            }
        }
        return list
    }

    // </editor-fold>

    // <editor-fold desc="RecyclerView.Adapter">

    override fun getItemCount(): Int = headerCount + modelCount

    override fun getItemViewType(position: Int): Int {
        val model = modelAt<Any?>(position)
            ?: throw NullPointerException("The model at position $position is null")
        val modelClass = model.javaClass
        val block = typePool[modelClass]
            ?: interfacePool.entries.firstOrNull { it.key.isAssignableFrom(modelClass) }?.value
            ?: throw NoSuchPropertyException("please add item model type : addType<${modelClass.name}>(R.layout.item)")
        return block.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // As BRV: a layout that no data-binder mapper knows gives no binding and is inflated plainly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return if (binding != null) {
            BindingViewHolder(binding.root, binding)
        } else {
            BindingViewHolder(inflater.inflate(viewType, parent, false), null)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(modelAt(position))
    }

    // </editor-fold>

    inner class BindingViewHolder(
        itemView: View,
        private val viewDataBinding: ViewDataBinding?
    ) : RecyclerView.ViewHolder(itemView) {

        /** The model of the row (set by onBindViewHolder). */
        var _data: Any? = null
            private set

        init {
            for ((id, block) in clickListeners) {
                val view = itemView.findViewById<View>(id) ?: continue
                view.setOnClickListener { block.invoke(this, it.id) }
            }
        }

        internal fun bind(model: Any?) {
            _data = model
            onBind?.invoke(this)
            viewDataBinding?.let { binding ->
                try {
                    binding.setVariable(MODEL_ID, model)
                } catch (e: RuntimeException) {
                    // BRV reports a model the layout's variable does not accept and goes on.
                    Log.w("BRV", "setVariable failed for ${model?.javaClass?.name}", e)
                }
                binding.executePendingBindings()
            }
        }

        /** The row's model. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The row's model, or null when it is not an M. */
        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** The view with this id in the row. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> findView(@IdRes id: Int): V {
            return itemView.findViewById<View>(id) as V?
                ?: throw IllegalArgumentException("No view with id ${idName(id)} in this row")
        }

        /**
         * Expands the row's ItemExpand group: sets itemExpand and inserts its itemSublist rows (and
         * those of already expanded subgroups) after it. Returns the number of rows inserted.
         */
        fun expand(): Int {
            val itemExpand = getModelOrNull<ItemExpand>() ?: return 0
            if (itemExpand.itemExpand) return 0
            itemExpand.itemExpand = true
            val index = modelIndex()
            if (index < 0) return 0
            val position = index + headerCount
            val sublist = itemExpand.itemSublist
            if (sublist.isNullOrEmpty()) {
                notifyItemChanged(position)
                return 0
            }
            val rows = flat(ArrayList<Any?>(sublist))
            (models as MutableList<Any?>).addAll(index + 1, rows)
            notifyItemChanged(position)
            notifyItemRangeInserted(position + 1, rows.size)
            return rows.size
        }

        /**
         * Collapses the row's ItemExpand group: clears itemExpand and removes the rows shown after it
         * (depth > 0 or -1 also collapses subgroups). Returns the number of rows removed.
         */
        fun collapse(depth: Int = 0): Int {
            val itemExpand = getModelOrNull<ItemExpand>() ?: return 0
            if (!itemExpand.itemExpand) return 0
            val sublist = itemExpand.itemSublist
            // The rows now shown under the group, before the subgroups' states change.
            val shown = if (sublist.isNullOrEmpty()) emptyList() else flat(ArrayList<Any?>(sublist))
            itemExpand.itemExpand = false
            if (!sublist.isNullOrEmpty() && depth != 0) flat(ArrayList<Any?>(sublist), false, depth)
            val index = modelIndex()
            if (index < 0) return 0
            val position = index + headerCount
            val list = models as MutableList<Any?>
            var removed = 0
            for (row in shown) {
                if (index + 1 < list.size && list[index + 1] === row) {
                    list.removeAt(index + 1)
                    removed++
                } else {
                    break
                }
            }
            notifyItemChanged(position)
            if (removed > 0) notifyItemRangeRemoved(position + 1, removed)
            return removed
        }

        /** Index of this row's model in models (by identity), or -1. */
        private fun modelIndex(): Int {
            val list = models ?: return -1
            val guess = layoutPosition - headerCount
            if (guess in list.indices && list[guess] === _data) return guess
            return list.indexOfFirst { it === _data }
        }

        private fun idName(id: Int): String = try {
            itemView.resources.getResourceEntryName(id)
        } catch (e: Exception) {
            "0x" + Integer.toHexString(id)
        }
    }

    private companion object {
        /** Binding variable the model is set to: the app's BR.m (BRV's BRV.modelId, never set by the app). */
        const val MODEL_ID = 1
    }
}
