/*
 * Snaps sliderState to valueMapper(threshold) only while the state lies in allowedValues and sits
 * more than a thousandth of valueRange's width from that target. Example: range 0..100 gives a
 * step of 0.1, so a gap of 0.1 or less is left as is.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import kotlin.math.abs

class SliderSnapAction(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val valueMapper: (Float) -> Float,
    private val threshold: Float,
    private val sliderState: MutableState<Float>,
    private val allowedValues: ClosedFloatingPointRange<Float>
) : () -> Unit {
    override fun invoke() {
        val valueStep = (valueRange.endInclusive - valueRange.start) / 1000f
        val targetMappedValue = valueMapper(threshold)
        if (abs(
                x = targetMappedValue - sliderState.value
            ) > valueStep && sliderState.value in allowedValues
        ) {
            sliderState.value = targetMappedValue
        }
    }
}
