package measurement

/** What owns a measurement host: the logger its events are reported to. */
class MeasurementOwner(val logger: MeasurementLogger) {
    companion object {
        @JvmStatic
        fun ensureInitialized(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}
