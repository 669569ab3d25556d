/*
 * Holds one function entry: image and name resource IDs, optional text, and type defaulting to 4.
 */
package com.midatix.cleaner.bean

data class AppFunction(
    var imageRes: Int,
    var funName: Int,
    var funInfo: String = "",
    var funContent: String = "",
    var funType: Int = 4,
    )
