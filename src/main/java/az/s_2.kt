package az

import app.format.logMessage

/** Reporting helper: m0 hands an error message to the app's log. */
object s_2 {
    @JvmStatic
    fun m0(message: String) = logMessage(message)
}
