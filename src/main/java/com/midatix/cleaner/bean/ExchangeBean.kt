package com.midatix.cleaner.bean

/**
 * A coin exchange offer; price is the coin cost as text.
 */
data class ExchangeBean(
    val id: String,
    val title: String,
    val price: String,
    val type: String
)
