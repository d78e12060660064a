package ui.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

/**
 * A handler for slider drag gestures that accumulates the drag delta and notifies the callback.
 * @property startState The state holding the accumulated offset.
 * @property endState The state holding a pending offset that is added to [startState] and then reset.
 * @property startRef Reference to the starting point of the slider's range.
 * @property endRef Reference to the ending point of the slider's range.
 * @property callbackState The state holding the user-defined callback for value changes.
 */
class SliderDragHandler(
    private val startState: MutableFloatState,
    private val endState: MutableFloatState,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val callbackState: State<(Float) -> Unit>,
    private val range : ClosedFloatingPointRange<Float>,
) : (Float) -> Unit {
    override fun invoke(dragDelta: Float) {
        // The pending offset is folded in once and then zeroed, so it is never applied twice.
        startState.floatValue = startState.floatValue + dragDelta + endState.floatValue
        endState.floatValue = 0f
        // The stored offset stays unclamped; only the reported value is limited to the refs.
        val clamped = startState.floatValue.coerceIn(startRef.element, endRef.element)
        // Maps the clamped offset back into the value range. For example, refs 0..100 with range
        // 0..1 report an offset of 25 as 0.25.
        callbackState.value(
            lerp(
                start = range.start,
                stop = range.endInclusive,
                // Position of the clamped offset between the refs as a fraction, clamped to 0..1
                fraction = (if (endRef.element - startRef.element == 0f) 0f
                else (clamped - startRef.element) / (endRef.element - startRef.element))
                    .coerceIn(0f, 1f)
            )
        )
    }
}
