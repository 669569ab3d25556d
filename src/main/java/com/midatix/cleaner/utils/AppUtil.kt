package com.midatix.cleaner.utils

import android.app.ActivityManager
import android.content.Context

import java.io.BufferedReader
import java.io.FileReader

object AppUtil {
    fun getAvailMemory(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return mi.availMem
    }

    /**
     * Result is a percentage in 0–100. For example, 8 GiB total and 2 GiB available gives 75.0.
     * When getTotalMemory returns 0, the division gives no finite number.
     */
    fun getMemoryUsageRate(context: Context): Double {
        //剩余内存
        val availMemory = getAvailMemory(context)
        //总内存
        val totalMemory = getTotalMemory()
        //使用内存
        val useMemory = totalMemory - availMemory
        return useMemory.toDouble() / totalMemory * 100
    }

    /**
     * 获取系统总内存
     */
    fun getTotalMemory(): Long {
        val str1 = "/proc/meminfo" // 系统内存信息文件
        var str2: String
        val arrayOfString: Array<String>
        var initial_memory: Long = 0
        var localBufferedReader: BufferedReader? = null
        try {
            val localFileReader = FileReader(str1)
            localBufferedReader = BufferedReader(localFileReader, 8192)
            // The first line of /proc/meminfo is read on the assumption that it holds the MemTotal
            // entry.
            str2 = localBufferedReader!!.readLine() // 读取meminfo第一行，系统总内存大小

            // A line such as "MemTotal:  8000000 kB" splits on runs of spaces into ["MemTotal:",
            // "8000000", "kB"], so the value sits at index 1.
            arrayOfString = str2.trim().split(" +".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (num in arrayOfString) {
            }
            // The value is parsed as Int, so a value above Int.MAX_VALUE kB throws and the method
            // returns 0.
            initial_memory = arrayOfString[1].toInt().toLong() // 获得系统总内存，单位是KB，乘以1024转换为Byte
            localBufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            localBufferedReader?.close()
            return 0
        }
        // Converts kB to bytes, for example 8000000 kB becomes 8192000000 bytes.
        return initial_memory * 1024
    }
}
