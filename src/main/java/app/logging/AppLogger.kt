package app.logging

import android.util.Log

/**
 * The app's log: messages and throwables go to the Android log under the tag "Maker",
 * or under the one-shot tag set by [tag] for the next line.
 */
object AppLogger {
    private const val DEFAULT_TAG = "Maker"
    private var nextTag: String? = null

    /** The same logger, for callers that reach it through an instance. */
    val logger: AppLogger get() = this
    @get:JvmName("instanceValue")
    val instance: AppLogger get() = this

    @JvmStatic
    fun getInstance(): AppLogger = this

    /** Uses [tag] for the next line only. */
    fun tag(tag: String): AppLogger {
        nextTag = tag
        return this
    }

    private fun takeTag(): String = nextTag?.also { nextTag = null } ?: DEFAULT_TAG

    private fun write(priority: Int, message: Any?, throwable: Throwable? = null) {
        val tag = takeTag()
        val text = when (message) {
            is Throwable -> Log.getStackTraceString(message)
            else -> message.toString()
        }
        if (throwable != null) Log.println(priority, tag, text + '\n' + Log.getStackTraceString(throwable))
        else Log.println(priority, tag, text)
    }

    fun d(message: Any?) = write(Log.DEBUG, message)
    fun debug(message: Any?) = write(Log.DEBUG, message)
    fun i(message: Any?) = write(Log.INFO, message)
    fun info(message: Any?) = write(Log.INFO, message)
    fun log(message: Any?) = write(Log.DEBUG, message)
    fun log(message: String, throwable: Throwable?) = write(Log.DEBUG, message, throwable)
    fun e(message: Any? = null, throwable: Throwable? = null) =
        write(Log.ERROR, message ?: throwable?.message, throwable)
    fun error(message: Any?) = write(Log.ERROR, message)
    fun logError(message: Any?) = write(Log.ERROR, message)
    fun logException(throwable: Throwable) = write(Log.ERROR, throwable)
}
