package app.slider.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Sponsor
import app.slider.SliderItemKind

/** Slider card A in the form the slider drawers call it, by what each value means. */
object SliderItemVariantA {
    /**
     * A 3:4 card showing [wallpaperUrl], with the title, category, date and sponsors over it;
     * the top row shows while now lies between the live times. [width] and [height] are equal
     * for the card whose play button shows.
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
    ) = SliderItemVariantA(
        wallpaperUrl.orEmpty(), subtitle, exclusiveContent, title, modifier, isHighlight, selected,
        liveStartDateTime, liveEndDateTime, publishedAt, type, width, height, sponsors, onClick
    )
}
