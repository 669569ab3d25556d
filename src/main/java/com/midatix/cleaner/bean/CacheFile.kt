/*
 * Describes one cache file by size, name, path and optional icon, with a checked flag that starts
 * true; it extends BaseObservable for data binding.
 */
package com.midatix.cleaner.bean

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable

data class CacheFile(
    var cacheSize: Long = 0,
    var cacheName: String = "",
    var cachePath: String = "",
    var checked: Boolean = true,
    var cacheIcon: Drawable? = null
) : BaseObservable()
