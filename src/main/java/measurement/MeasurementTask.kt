package measurement

import android.os.Bundle
import android.util.Log

/**
 * One event posted to the measurement host's thread. No measurement service runs here, so the
 * event is written to logcat with the app id and parameters it was posted with.
 */
class MeasurementTask(
    private val sink: AnalyticsSink,
    private val appId: String?,
    private val eventName: String,
    private val params: Bundle,
) : Runnable {
    override fun run() {
        Log.i("Measurement", "$appId: $eventName $params")
    }
}
