package utils

import app.logging.AppLogger

object ConsoleUtils {
    /** Writes [message] to the app's log. */
    fun log(message: String) = AppLogger.log(message)
}
