/*
 * Reports device memory in bytes. Available memory comes from the system ActivityManager, and
 * total memory is read from the first line of /proc/meminfo. The two are combined into a usage
 * percentage.
 */
package com.midatix.cleaner.utils

import android.app.ActivityManager
import android.content.Context

import java.io.BufferedReader
import java.io.FileReader

object AppUtil {
    /**
     * The system fills a MemoryInfo, and its availMem field is returned in bytes.
     */
    fun getAvailMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem
    }

    fun getMemoryUsageRate(context: Context): Double {
        //剩余内存
        val availMemory = getAvailMemory(context)
        //总内存
        val totalMemory = getTotalMemory()
        //使用内存
        val useMemory = totalMemory - availMemory
        // Example: total 4,000,000,000 and available 1,000,000,000 gives 3,000,000,000 used, so
        // the result is 75.0.
        return useMemory.toDouble() / totalMemory * 100
    }

    /**
     * 获取系统总内存
     */
    fun getTotalMemory(): Long {
        val memInfoPath = "/proc/meminfo" // 系统内存信息文件
        var firstLine: String
        val fields: Array<String>
        var totalKb: Long = 0
        var reader: BufferedReader? = null
        try {
            val fileReader = FileReader(memInfoPath)
            reader = BufferedReader(fileReader, 8192)
            firstLine = reader.readLine() // 读取meminfo第一行，系统总内存大小

            // Splits on runs of spaces, so "MemTotal:  3882412 kB" gives "3882412" at index 1.
            fields = firstLine.trim().split(" +".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            totalKb = fields[1].toInt().toLong() // 获得系统总内存，单位是KB，乘以1024转换为Byte
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            reader?.close()
            // Any failure to open, read or parse the file returns 0 instead of throwing.
            return 0
        }
        return totalKb * 1024
    }
}
