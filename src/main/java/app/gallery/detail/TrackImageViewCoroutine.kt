/*
 * Sends one analytics event built from the gallery title and the id of the image at the current
 * page.
 */
package app.gallery.detail

import androidx.compose.runtime.MutableState
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import app.content.model.Gallery

suspend fun trackImageView(
        collector: AnalyticsTracker,
        item: Gallery,
        pageState: MutableState<Int>
) {
    // pageState.value indexes imageCollection directly, so it must lie between 0 and size minus 1.
    val event = AnalyticsEventBuilder(Destination.GALLERIES_GALLERYNAME_IMAGENAME)
        .build(
            item.title,
            item.imageCollection[pageState.value].id
        )
    collector.track(event, null)
}
