/*
 * Holds a CPU temperature reading kept as a string.
 */
package com.midatix.cleaner.bean

data class CpuStatus(
    val temp: String
)
