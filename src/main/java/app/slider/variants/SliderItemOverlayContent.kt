/*
 * Composable function object that stacks SliderImage, the top feature row and, for Video items
 * only, a play button inside one top-start Box. Children added later draw over earlier ones, so
 * the row and button overlay the image. isVisible is read on each invoke, so a change to that
 * state recomposes the play button.
 */
package app.slider.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.slider.SliderItemKind
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay

class SliderItemOverlayContent(
    private val title: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val showTopRow: Boolean,
    private val sliderType: SliderItemKind,
    private val isVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            SliderImage(title)
            TopFeatureVideoRow(
                enabled, selected, true, showTopRow,
                modifier = Modifier.align(Alignment.TopCenter)
            )
            // Kinds other than Video get just the image and the top row.
            if (sliderType == SliderItemKind.Video) {
                displayButtonPlay(
                    isVisible.value,
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }
        }
    }
}
