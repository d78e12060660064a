package app.slider.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Sponsor
import app.slider.SliderItemKind

/** Slider card B in the form the slider drawers call it, by what each value means. */
object SliderItemVariantB {
    /**
     * The title, category and date over a 4:3 card showing [wallpaperUrl], with the sponsors;
     * the title shows fully when [width] equals [height]. Exclusive content has no mark on this
     * card.
     */
    @Composable
    fun SliderItem(
        modifier: Modifier,
        type: SliderItemKind,
        width: Int?,
        height: Int?,
        title: String,
        subtitle: String?,
        wallpaperUrl: String?,
        liveStartDateTime: String?,
        liveEndDateTime: String?,
        publishedAt: String?,
        sponsors: List<Sponsor>?,
        onClick: () -> Unit,
        exclusiveContent: Boolean,
        isHighlight: Boolean,
        selected: Boolean,
    ) = SliderItemVariantB(
        title = title,
        subtitle = subtitle,
        selected = selected,
        description = wallpaperUrl,
        modifier = modifier,
        show = isHighlight,
        startDate = liveStartDateTime,
        endDate = liveEndDateTime,
        createdAt = publishedAt,
        index = width,
        id = height,
        sponsor = sponsors,
        sliderType = type,
        onClick = onClick,
    )
}
