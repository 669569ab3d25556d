package logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the printers every message goes to and the tag they are written under. The list is
 * copy-on-write, so a printer can be added while another thread is logging.
 */
object LogManager {
    const val DEFAULT_TAG = "Cleaner"

    @JvmField
    val printers: MutableList<LogPrinter> = CopyOnWriteArrayList()

    /**
     * Volatile, so a tag set by LogSetup.init on one thread is seen by loggers on others.
     */
    @Volatile
    var tag: String = DEFAULT_TAG
}
