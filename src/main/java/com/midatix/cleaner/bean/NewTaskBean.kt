package com.midatix.cleaner.bean

/**
 * A coin task; taskType 1 is "watch a video", price is the reward as text, iconRes a drawable.
 */
data class NewTaskBean(
    val taskType: Int,
    val title: String,
    val price: String,
    val iconRes: Int
)
