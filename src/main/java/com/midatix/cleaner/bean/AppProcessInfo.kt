package com.midatix.cleaner.bean

import android.graphics.drawable.Drawable

/**
 * A running (or runnable) third-party app; packageName is non-null because it is handed to
 * killBackgroundProcesses.
 */
data class AppProcessInfo(
    var appName: String = "",
    var packageName: String = "",
    var icon: Drawable? = null
)
