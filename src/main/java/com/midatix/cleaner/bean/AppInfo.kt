package com.midatix.cleaner.bean

import android.graphics.drawable.Drawable

/**
 * One installed app as listed by AppFragment: label, launcher icon and package name.
 */
data class AppInfo(
    var name: String = "",
    var icon: Drawable? = null,
    var packageName: String = ""
)
