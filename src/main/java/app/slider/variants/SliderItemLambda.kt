/*
 * Adapts a flat set of slider item values into a single call to SliderItemVariantA, with no state
 * or logic of its own beyond supplying a default click handler.
 */
package app.slider.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Sponsor as SponsorItem
import app.slider.SliderItemKind

class SliderItemLambda(
    val titleInfo: String,
    val description: String,
    val selected: Boolean,
    val subtitle: String?,
    val modifier: Modifier,
    val checked: Boolean,

    val enabled: Boolean,
    private val leadingText: String?,
    private val trailingText: String?,
    val footerText: String?,

    val status: SliderItemKind,

    val width: Int?,

    val height: Int?,
    val items: List<SponsorItem>?,
    val onActionClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {


        // Each property is forwarded under a different parameter name. description goes to
        // subtitle, subtitle to label, width and height to startValue and endValue, and selected,
        // checked and enabled to hasBadge, enabled and selected. A null onActionClick becomes a
        // no-op lambda.
        SliderItemVariantA(
            title = titleInfo,
            sliderType = status,

            firstText = leadingText,
            secondText = trailingText,
            subtitle = description,
            label = subtitle,

            startValue = width,
            endValue = height,

            items = items,
            hasBadge = selected,
            enabled = checked,
            onClick = onActionClick ?: {},
            selected = enabled,

            modifier = modifier,

            thirdText = footerText
        )


    }
}
