/*
 * Nine LogChannel instances, each writing to logcat under the "Measurement" tag at one fixed
 * priority.
 */
package measurement

import android.util.Log

/** The measurement log's channels, one per level and source. */
class MeasurementLogger {
    val verbose = LogChannel(Log.VERBOSE)
    val debug = LogChannel(Log.DEBUG)
    val info = LogChannel(Log.INFO)
    val warning = LogChannel(Log.WARN)
    /**
     * The three warning channels share Log.WARN, so logcat cannot tell them apart.
     */
    val serviceWarning = LogChannel(Log.WARN)
    val internalWarning = LogChannel(Log.WARN)
    val error = LogChannel(Log.ERROR)
    val serviceError = LogChannel(Log.ERROR)
    val internalError = LogChannel(Log.ERROR)
}
