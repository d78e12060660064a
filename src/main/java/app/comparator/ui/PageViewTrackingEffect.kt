package app.comparator.ui

import analytics.AnalyticsTracker
import analytics.AnalyticsEventBuilder
import tracking.Destination
import app.domain.grid.PageConfig
import kotlinx.coroutines.CoroutineScope

/** Reports the comparator page as viewed, under its name ("n/a" when it has none). */
internal class PageViewTrackingEffect(
    private val telemetry: AnalyticsTracker,
    private val page: PageConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        telemetry.track(
            AnalyticsEventBuilder(destination = Destination.SINGLE).withParams(page.name.ifEmpty { "n/a" }, ""),
            null
        )
    }
}
