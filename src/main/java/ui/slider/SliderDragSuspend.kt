package ui.slider

import androidx.compose.runtime.State

/**
 * A suspend function that invokes the latest callback held in [sliderCallback] with the given value.
 * @property sliderCallback The state holding the callback to invoke.
 */
class SliderDragSuspend(
    private val sliderCallback: State<(Float) -> Unit>
) {
    suspend operator fun invoke(dragDelta: Float) {
        // Reads the state on every call, so a replaced callback takes effect immediately.
        sliderCallback.value(dragDelta)
    }
}
