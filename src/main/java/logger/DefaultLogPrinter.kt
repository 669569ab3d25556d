package logger

import android.util.Log

/**
 * Writes each message to logcat at its priority.
 */
class DefaultLogPrinter : LogPrinter {
    override fun print(priority: Int, tag: String, msg: String) {
        // Priority and tag arrive from Logger as they are; nothing is filtered here.
        Log.println(priority, tag, msg)
    }
}
