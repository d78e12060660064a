package ui.slider

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The slider widget: the thumb moves within [valueRange], only to values in [allowedValues]; when a
 * drag ends, the value snaps to the mapped [threshold] (see [SliderSnapAction]).
 */
object BaseViewModelModule {

    @Composable
    fun PertSliderWidget(
        valueMapper: (Float) -> Float,
        valueRange: ClosedFloatingPointRange<Float>,
        allowedValues: ClosedFloatingPointRange<Float>,
        sliderState: MutableState<Float>,
        threshold: Float,
    ) {
        Slider(
            value = sliderState.value,
            onValueChange = { if (it in allowedValues) sliderState.value = it },
            valueRange = valueRange,
            onValueChangeFinished = SliderSnapAction(valueRange, valueMapper, threshold, sliderState, allowedValues),
        )
    }

    /** The widget as a restart lambda calls it, with the caller's composer and changed flags. */
    @JvmName("PertSliderWidgetRestart")
    fun PertSliderWidget(
        valueMapper: (Float) -> Float,
        valueRange: ClosedFloatingPointRange<Float>,
        allowedValues: ClosedFloatingPointRange<Float>,
        sliderState: MutableState<Float>,
        threshold: Float,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            PertSliderWidget(valueMapper, valueRange, allowedValues, sliderState, threshold)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
