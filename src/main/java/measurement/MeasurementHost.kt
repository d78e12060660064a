package measurement

import android.os.Handler

/** Runs the measurement service's tasks on its handler; the owner, when set, gets its errors. */
interface MeasurementHost {
    val owner: MeasurementOwner?
    fun zzl(): Handler
}
