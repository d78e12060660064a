// Stands in for Firebase Performance Monitoring's gauge collector (firebase-perf, not served here):
// a plain stand-in; no CPU or memory gauges are collected or sent.
package com.google.firebase.perf.session.gauges

class GaugeManager {
    companion object {
        /** Starts gauge collection for a session in a process state: nothing is collected. */
        @JvmStatic
        fun d(gaugeManager: GaugeManager, sessionId: String, processState: Any?) = Unit
    }
}
