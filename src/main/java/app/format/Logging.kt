package app.format

import logging.AppLogger

/**
 * Forwards the receiver string unchanged to AppLogger.log.
 */
fun String.logMessage() {
    AppLogger.log(this)
}
