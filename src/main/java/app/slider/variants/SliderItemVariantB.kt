/*
 * Renders one slider entry as a bottom-aligned column: a title, a row with subtitle and published
 * date, optional sponsors, and a 4:3 card holding the overlay content. The title's rendered line
 * count is fed back through state, and blank lines are added above the title so every item keeps
 * three lines of title space. The title fades in only when `index` equals `id`. A live flag is
 * computed by comparing the current time's text with `startDate`/`endDate` and is passed to the
 * overlay. `SliderImage` is separate: it shows a GIF for a non-empty URL or a placeholder drawable
 * otherwise.
 */
package app.slider.variants

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.content.loadGifImage
import app.ui.components.CustomCard
import components.sponsors.SmallSponsorDrawer
import app.slider.SliderItemKind
import app.content.model.Sponsor
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import com.weldaria.maker.common.R
import java.time.LocalDateTime

@Composable
fun SliderItemVariantB(
    title: String,
    subtitle: String?,
    selected: Boolean = false,
    description: String?,
    modifier: Modifier,
    show: Boolean = false,
    isLive: Boolean = false,
    startDate: String? = null,
    endDate: String? = null,
    createdAt: String? = null,
    index: Int? = 0,
    id: Int? = 0,
    sponsor: List<Sponsor?>? = null,
    sliderType: SliderItemKind,
    onClick: () -> Unit,
) {
    // Line count of the title, used to pad short titles with empty lines
    var shouldShowOnlyOneLine by remember { mutableStateOf(0) }
    // The remembered value is overwritten on every composition, so it always mirrors the `index ==
    // id` check below.
    var shouldAnimate by remember { mutableStateOf(false) }
    // With both defaults (0) or both null the match holds, so the title is fully opaque; a
    // mismatch animates it to 0.
    shouldAnimate = index == id


    // Alpha moves linearly over 300 ms between 0 and 1 whenever the match changes.
    val alpha =
        animateFloatAsState(
            targetValue =
                if (shouldAnimate) {
                    1f
                } else {
                    0f
                },
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        ).value

    var isLiveEvent by remember { mutableStateOf(false) }

    val currentDateTimeStr = LocalDateTime.now().toString()
    // The comparison is on strings, so it only orders correctly when the dates share the ISO text
    // format of `LocalDateTime.toString()`. A null `endDate` becomes "0", which any digit-led
    // timestamp exceeds, so the flag is false. A null `startDate` alone passes the lower bound.
    isLiveEvent = currentDateTimeStr >= (startDate ?: "0") && currentDateTimeStr <= (endDate ?: "0")



    // `IntrinsicSize.Max` sizes the column to its tallest child's intrinsic height. `clickable`
    // sits after `padding`, so the outer medium spacing is not part of the tap area.
    Column(
        modifier =
            modifier
                .fillMaxWidth().height(IntrinsicSize.Max)
                .padding(AppTheme.spacing.medium).clickable(onClick = { onClick() }),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {


        // The title reports one line, so two blank lines are added to make up three. On the first
        // composition the count is still 0 and no blank lines are added until `onTextLayout`
        // updates it.
        if (shouldShowOnlyOneLine == 1) {
            Text(
                text = "",
                style = AppTheme.typography.bodyMedium,
            )
            Text(
                text = "",
                style = AppTheme.typography.bodyMedium,
            )
        }


        // Two title lines need one blank line. Three lines need none, since `maxLines` caps the
        // title at 3.
        if (shouldShowOnlyOneLine == 2) {
            Text(
                text = "",
                style = AppTheme.typography.bodyMedium,
            )
        }



            // `onTextLayout` writes the line count into state, which triggers a recomposition that
            // adds the padding lines above.
            Text(
                text = title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .alpha(alpha = alpha)
                        .padding(
                            start = AppTheme.spacing.small,
                            top = AppTheme.spacing.small,
                            end = AppTheme.spacing.small,
                            bottom = 0.dp,
                        ),
                color = AppColors.current.primary!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                onTextLayout = { textLayoutResult -> shouldShowOnlyOneLine = textLayoutResult.lineCount },
                style = AppTheme.typography.titleStyle,
            )


        Row(
            modifier =
                Modifier
                    .padding(
                        start = AppTheme.spacing.small,
                        top = AppTheme.spacing.small,
                        end = AppTheme.spacing.small,
                        bottom = 0.dp,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The subtitle and its dash separator appear only for a non-empty subtitle. The
            // subtitle is uppercased and capped at 120dp with an ellipsis.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle.uppercase(),
                    modifier =

                        Modifier
                            .widthIn(max = 120.dp)
                            .semantics(properties = VideoCategoryNameSemantics),

                    color = AppColors.current.secondary!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.labelStyle,
                )
                Text(
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                    text = "-",
                    color = AppColors.current.secondary ?: Color.White,
                    style = AppTheme.typography.labelStyle,
                )
            }

            // The timestamp is formatted with the current `Context` using the full day-month-year
            // style, on a single line.
            if (createdAt != null) {
                Text(
                    text =
                        DateUtils.formatDayMonthYear(
                            createdAt,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR,
                        ),
                    modifier =
                        Modifier.semantics(properties = VideoPublishedTagSemantics),
                    color = AppColors.current.secondary!!,
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall,
                )
            }

        }

        // A null list shows no drawer. Null entries are dropped before the list is handed over, so
        // an all-null list still renders the drawer with no sponsors.
        sponsor?.let {
            SmallSponsorDrawer(
                modifier =
                    Modifier.padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 0.dp,
                    ),
                sponsors = sponsor.filterNotNull(),
            )
        }

        // The card holds a 4:3 ratio, with large spacing above it separating it from the text.
        CustomCard(
            modifier =
                Modifier
                    .aspectRatio(ratio = 4 / 3f)
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.large),
            shape = RoundedCornerShape(AppTheme.shapes.medium.cornerSize()),
            elevated = false,
        ) {
            // The overlay builder's result is invoked immediately. A null description becomes
            // empty text. `isLive` controls the top row, while the computed `isLiveEvent` is
            // wrapped in a new, unremembered state on each composition.
            SliderItemOverlayContent(
                title = description.orEmpty(),
                enabled = show,
                selected = selected,
                showTopRow = isLive,
                sliderType = sliderType,
                isVisible = mutableStateOf(isLiveEvent),
            )()
        }
    }
}

/**
 * Chooses between a remote image and a bundled placeholder.
 */
@Composable
fun SliderImage(url: String?) {
    // A non-empty URL is loaded as a cropped GIF filling the available space.
    if (!url.isNullOrEmpty()) {
        loadGifImage(
            url = url,
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
    } else {
        // For a null or empty URL, the placeholder is cropped to 4:3 to match the card's ratio.
        Image(
            painter =
                painterResource(
                    id =
                        R.drawable.placeholder,
                ),
            contentDescription = "place_holder",
            modifier =
                Modifier
                    .aspectRatio(ratio = 4 / 3f),
            contentScale =
                ContentScale.Crop,
        )
    }
}
