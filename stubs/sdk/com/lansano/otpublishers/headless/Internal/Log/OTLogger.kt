// Stands in for the consent SDK's logger (com.lansano headless SDK, not served here).
package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

object OTLogger {
    /** Logs [message] under [tag] at [priority] (android.util.Log levels). */
    @JvmStatic
    fun b(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
