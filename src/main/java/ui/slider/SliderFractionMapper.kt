/*
 * Maps a value from range onto the span between the two refs, reading the refs on each call. A
 * zero-width range maps to startRef. Example: range 0..10 and refs 100..200 turn 5 into 150.
 */
package ui.slider

import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

class SliderFractionMapper(
    val range: ClosedFloatingPointRange<Float>,
    val startRef: Ref.FloatRef,
    val endRef: Ref.FloatRef
) : (Float) -> Float {
    override fun invoke(mappedValue: Float): Float {
        val start = range.start
        val end = range.endInclusive
        return lerp(
            start = startRef.element,
            stop = endRef.element,
            // Position of the value within the range as a fraction, clamped to 0..1
            fraction = (if (end - start == 0f) 0f else (mappedValue - start) / (end - start))
                .coerceIn(0f, 1f)
        )
    }

}
