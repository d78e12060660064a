package measurement

/** A part of the measurement service that logs through its logger. */
interface MeasurementComponent {
    fun zzj(): MeasurementLogger
}
