package app.core

/**
 * The application as ConnectivityStatus is handed it (it also reads it as the Application): it holds
 * the reporter that request timings go to.
 */
interface ServiceContainer {
    val timingReporter: TimingReporter

    /** Receives a request's elapsed milliseconds, with an optional detail. */
    interface TimingReporter {
        fun zzd(requestCode: Int, elapsedMillis: Long)
        fun zze(requestCode: Int, elapsedMillis: Long, detail: String?)
    }
}
