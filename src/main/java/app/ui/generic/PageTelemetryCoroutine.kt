/*
 * Sends at most one analytics event per page, chosen by page type: HOME for the home page, nothing
 * for LIST, and SINGLE for every other type.
 */
package app.ui.generic

import app.domain.grid.PageType
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import app.domain.grid.PageConfig

internal suspend fun pageTelemetryCoroutine(viewModel: GenericScreenViewModel, telemetry: AnalyticsTracker, page: PageConfig) {
    when (page.type) {
        PageType.HOME -> {
            telemetry.track(AnalyticsEventBuilder(destination = Destination.HOME).withParams("", ""), null)
        }

        PageType.LIST -> {
        }

        else -> {
            // A page with an empty name is tracked under the name n/a.
            telemetry.track(AnalyticsEventBuilder(destination = Destination.SINGLE).withParams(if (page.name.isNotEmpty()) page.name else "n/a", ""), null)
        }
    }
}
