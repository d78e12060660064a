/*
 * Lays out the carousel body inside the scaffold padding and records an analytics event whenever
 * the shown page changes. The tracking effect and the IndexStateSetter both work on the same
 * pageState.
 */
package app.gallery.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import app.content.model.Gallery

@Composable
fun CarouselDetailScaffold(
        contentPadding: PaddingValues,
        item: Gallery,
        detailConfig: GalleryDetailViewModel,
        pageCount: Int,
        onBack: () -> Unit,
        onClose: () -> Unit,
        collector: AnalyticsTracker,
        pageState: MutableState<Int>
): Unit {
    // Keyed on the page value, so the effect restarts and tracks one image view on first
    // composition and again on each page change.
    LaunchedEffect(pageState.value) {
        trackImageView(collector, item, pageState)
    }
    val modifier = Modifier.padding(contentPadding)
    // Remembered without keys, so the setter stays bound to the pageState passed on first
    // composition.
    val onIndexChange = remember { IndexStateSetter(pageState) }
    CarrouselContent(
            modifier,
            item,
            detailConfig,
            pageState.value,
            onBack,
            onClose,
            collector,
            onIndexChange
    )
}
