/*
 * Sends one analytics event named after the page config, using "n/a" when the name is empty.
 */
package app.comparator.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.domain.grid.PageConfig
import tracking.Destination

internal class SendSelectionCoroutine(val callback: AnalyticsTracker, val item: PageConfig) {
    fun send() {
        this@SendSelectionCoroutine.callback.track(AnalyticsEventBuilder(Destination.SINGLE).build(this@SendSelectionCoroutine.item.name.ifEmpty { "n/a" }, ""), null)
    }
}
