package logger

/**
 * A destination for log messages; [priority] is one of the android.util.Log levels.
 */
interface LogPrinter {
    /**
     * Called on the thread that logged the message, once for each registered printer.
     */
    fun print(priority: Int, tag: String, msg: String)
}
