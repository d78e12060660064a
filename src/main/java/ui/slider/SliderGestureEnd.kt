package ui.slider

import androidx.compose.animation.core.Animatable

/**
 * A suspend function that handles the end of a slider drag gesture, updating the drag state and invoking the callback.
 * @property draggableState The state tracking the drag gesture.
 * @property startValue The starting position of the slider thumb.
 * @property endValue The ending position of the slider thumb.
 * @property dragDelta The value passed to the gesture end action, used as the initial velocity.
 * @property onGestureEnd Optional callback to invoke when the gesture ends.
 */
class SliderGestureEnd(
    private val draggableState: SliderDraggableState,
    private val startValue: Float,
    private val endValue: Float,
    private val dragDelta: Float,
    private val onGestureEnd: (() -> Unit)?
) {
    suspend operator fun invoke() {
        draggableState.drag {
            var latestValue = startValue
            // Each frame drags by only the change since the previous frame, so the total drag
            // equals endValue minus startValue.
            Animatable(startValue).animateTo(endValue, initialVelocity = dragDelta) {
                dragBy(value - latestValue)
                latestValue = value
            }
        }
        // Runs only after drag returns, once the animation is done. A cancelled animation
        // propagates out of drag and skips it.
        onGestureEnd?.invoke()
    }
}
