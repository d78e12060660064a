/*
 * Suspend block, usable as a LaunchedEffect body, that logs a TICKETS_DIGITAL_PASS analytics
 * event.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination

class RalriVelTicketsCoroutine(
    private val telemetry: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and invoking just delegates to run.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        telemetry.track(
            AnalyticsEventBuilder(Destination.TICKETS_DIGITAL_PASS).build("", ""),
            null
        )
    }
}
