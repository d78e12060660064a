package ui.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A handler that snaps the slider value to the nearest predefined step position.
 * @property valueState The state holding the current slider value.
 * @property steps The list of normalized step positions to snap to.
 * @property minRef Reference to the minimum value of the slider's range.
 * @property maxRef Reference to the maximum value of the slider's range.
 * @property scope Coroutine scope for launching the gesture end callback.
 * @property draggableState The state tracking the drag gesture.
 * @property onSnapEnd Optional callback to invoke after snapping completes.
 */
class SliderSnapToStep(
    private val valueState: MutableFloatState,
    private val steps: List<Float>,
    private val minRef: Ref.FloatRef,
    private val maxRef: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val draggableState: SliderDraggableState,
    private val onSnapEnd: (() -> Unit)?
) : (Float) -> Unit {
    override fun invoke(dragDelta: Float) {
        val startValue = valueState.floatValue
        val min = minRef.element
        val max = maxRef.element
        // Steps are fractions of min..max, and the step whose position lies nearest the current
        // value wins. For example, steps 0, 0.5 and 1 over 0..10 take 6 to 5. With empty steps the
        // value stays where it is.
        val endValue = steps.minByOrNull {
            abs(
                x = lerp(
                    start = min,
                    stop = max,
                    fraction = it
                ) - startValue
            )
        }?.let {
            lerp(
                start = min,
                stop = max,
                fraction = it
            )
        } ?: startValue
        // Already on a step, so nothing animates. The callback fires now unless a drag is still in
        // progress.
        if (startValue == endValue) {
            if (!draggableState.isDragging.value) {
                onSnapEnd?.invoke()
            }
        } else {
            // The animation runs in scope so this call returns at once, and dragDelta becomes its
            // starting velocity.
            scope.launch {
                SliderGestureEnd(
                    draggableState = draggableState,
                    startValue = startValue,
                    endValue = endValue,
                    dragDelta = dragDelta,
                    onGestureEnd = onSnapEnd
                ).invoke()
            }
        }
    }
}
