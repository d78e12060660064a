/*
 * Stores every argument of SliderItemVariantA at construction, so the card can be passed around as
 * a plain composable lambda and drawn later. Each invoke recomposes with the stored values, while
 * the time-window check reads the clock anew.
 */
package app.slider.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Sponsor
import app.slider.SliderItemKind

/**
 * Holds the arguments and renders SliderItemVariantA with them on each invoke.
 */
class SliderItemVariantAUpdate(
    private val modifier: Modifier,
    private val sliderType: SliderItemKind,
    private val startValue: Int?,
    private val endValue: Int?,
    private val title: String,
    private val subtitle: String?,
    private val label: String?,
    private val firstText: String?,
    private val secondText: String?,
    private val thirdText: String?,
    private val items: List<Sponsor>?,
    private val onClick: () -> Unit,
    private val hasBadge: Boolean,
    private val enabled: Boolean,
    private val selected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match the parameter list; the String? ones
        // would compile silently if swapped.
        SliderItemVariantA(
            title, subtitle, hasBadge, label, modifier, enabled, selected,
            firstText, secondText, thirdText, sliderType, startValue, endValue,
            items, onClick
        )
    }
}
