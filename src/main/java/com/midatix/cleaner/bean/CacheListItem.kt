package com.midatix.cleaner.bean

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand

/**
 * The ItemExpand members hold expand state, group index and child rows; cacheFilePathList and itemSublist
 * are separate lists.
 */
data class CacheListItem(
    var totalCacheSize: Long,
    var cacheName: String,
    var cacheIcon: Drawable? = null,
    var checked: Boolean,
    var cacheFilePathList: ArrayList<CacheFile> = arrayListOf(),
    override var itemExpand: Boolean = false,
    override var itemGroupPosition: Int = 0,
    override var itemSublist: List<Any>? = mutableListOf<Any>()
) : BaseObservable(), ItemExpand
