// Stand-in for BRV's com.drake.brv.item.ItemExpand: a model that is a group of rows which
// BindingAdapter.BindingViewHolder.expand()/collapse() show or hide after it.
package com.drake.brv.item

interface ItemExpand {

    /** Index of this group among the groups of the same level. */
    var itemGroupPosition: Int

    /** Whether the group is expanded (its rows follow it in the list). */
    var itemExpand: Boolean

    /** The group's rows. BRV declares List<Any?>?; the app's CacheListItem overrides it as List<Any>?. */
    var itemSublist: List<Any>?
}
