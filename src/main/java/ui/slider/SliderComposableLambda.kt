/*
 * Packages the slider arguments as a (Composer, Int) lambda that calls
 * BaseViewModelModule.PertSliderWidget. The flags passed to invoke are ignored; instead the stored
 * changed value is passed on with its lowest bit set.
 */
package ui.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SliderComposableLambda(
    private val valueMapper: (Float) -> Float,
    private val valueRange : ClosedFloatingPointRange<Float>,
    private val allowedValues : ClosedFloatingPointRange<Float>,
    private val sliderState : MutableState<Float>,
    private val threshold:Float, private val changed : Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        BaseViewModelModule.PertSliderWidget(
            valueMapper,
            valueRange,
            allowedValues,
            sliderState,
            threshold,
            composer,
            changed or 1
        )
    }
}
