package logging

import android.util.Log
import logger.LogManager

/**
 * The app's one logger. Each message goes to every printer in [LogManager.printers] under the
 * tag set by `LogSetup.init`; with no printer added yet, the message is dropped.
 */
object Logger {

    @JvmStatic
    fun log(msg: String) {
        print(Log.DEBUG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        print(Log.ERROR, msg)
    }

    private fun print(priority: Int, msg: String) {
        // Read once, so every printer gets the same tag even if it changes mid-message.
        val tag = LogManager.tag
        // Iterates a snapshot of the copy-on-write list; a printer added meanwhile gets only later
        // messages.
        for (printer in LogManager.printers) {
            printer.print(priority, tag, msg)
        }
    }
}
