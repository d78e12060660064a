package measurement

import android.os.Bundle

/** Takes an analytics event: its parameters, the app it belongs to and its name. */
interface AnalyticsSink {
    fun logEvent(params: Bundle, appId: String?, eventName: String)
}
