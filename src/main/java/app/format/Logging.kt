package app.format

import app.logging.AppLogger

/**
 * Forwards the receiver string unchanged to AppLogger.log.
 */
@JvmName("logMessageOf")
fun String.logMessage() {
    AppLogger.log(this)
}

/**
 * Writes [message] to the log through AppLogger.log.
 */
fun logMessage(message: String) {
    AppLogger.log(message)
}
