/*
 * Renders one video list item as a 16:9 card showing the thumbnail, feature badges and a play
 * button, stacked over a text block with the title, an optional category, a localized publication
 * date and an optional sponsor. VideoItemB decides whether the video is live by comparing the
 * current local time with the video's live window. It passes that flag to VideoCard, which hands
 * it to the play button, and wraps both blocks in a clickable box whose width is either the full
 * width or a fixed 282dp.
 */
package app.video.highlighted

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.Video
import components.sponsors.SponsorComponent
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.VideoThumbnail
import app.theme.AppColors
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import java.time.LocalDateTime

@Composable
fun TextBox(video: Video) {
    Column(
        Modifier
            .padding(AppTheme.dimens.medium)
            .fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // Title
        Text(
            text = video.title,
            modifier = Modifier.semantics{ contentDescription ="videoItemBTextTag" },
            color = AppColors.current.textPrimary!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTheme.typography.bodyLarge
        )
        // Date / Catégorie
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val categoryTitle = video.mainCategory.name
            // When the category name is empty, its Text and its end padding are left out, so the
            // date starts at the beginning of the row.
            if (categoryTitle.isNotEmpty()) {
                Text(
                    text = categoryTitle,
                    color = AppColors.current.textSecondary!!,
                    modifier = Modifier
                        .padding(end = AppTheme.dimens.medium)
                        .widthIn(max = 160.dp)
                        .semantics{ contentDescription ="videoItemBCategoryNameTag" },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.labelLarge
                )
            }
            val context = LocalContext.current
            // The date is formatted with the composition's Context in the FULL_DAY_MONTH_YEAR
            // style, so the wording follows that Context.
            val publishedAt = DateUtils.formatLocalizedDate(video.publishedAt, context, DateFormatStyle.FULL_DAY_MONTH_YEAR)
            Text(
                text = publishedAt,
                color = AppColors.current.textTertiary!!,
                modifier = Modifier.semantics{ contentDescription ="videoItemBPublishedTag" },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.labelSmall
            )
        }
        // The sponsor block is composed only when the video has a campaign; otherwise the column
        // ends after the date row.
        video.campaign?.let { campaign ->
            SponsorComponent(campaign, video.id, Modifier.padding(top = AppTheme.dimens.medium), false)
        }
    }
}

@Composable
fun VideoCard(
    video: Video,
    isLive: Boolean = false,
    isHighlighted: Boolean
) {
    // The corner radius comes from the theme's objectStyle, so every card shares the brand's
    // rounding.
    val brandColors = Theme.objectStyle
    val shape = RoundedCornerShape(brandColors.cardCornerRadius)

    CustomCard(
        shape = shape,
        modifier = Modifier.aspectRatio(16f/9f)
    ) {
        // Children are drawn in order, so the badge row and the play button are painted over the
        // thumbnail.
        Box(contentAlignment = Alignment.TopStart) {
            VideoThumbnail(video, Modifier.fillMaxSize().aspectRatio(16f/9f))
            TopFeatureVideoRow(
                video.isHighlight,
                video.exclusiveContent,
                true,
                isHighlighted,
                Modifier.align(Alignment.TopCenter)
            )

            val position = Alignment.BottomStart
            // The play button is pinned to the card's bottom-start corner and receives the live
            // flag computed in VideoItemB.
            displayButtonPlay(isLive, modifier = Modifier.align(position))
        }
    }
}


@Composable
fun VideoItemB(
    video: Video,
    isFullWidth: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: ((Video) -> Unit)?,
) {
    // The state is overwritten from the clock on every composition; nothing schedules a
    // recomposition, so the flag changes only when this item is recomposed for some other reason.
    val isLive = remember {
        mutableStateOf(false)
    }
    val currentDateTime = LocalDateTime.now()
    // LocalDateTime.toString yields ISO-8601 text, so the live bounds must use the same layout for
    // the comparison to hold. A null start falls back to "0", which sorts before any year, so the
    // start test passes. A null end also becomes "0", so the end test fails and isLive stays
    // false.
    val formattedDateTime = currentDateTime.toString()
    // ISO-8601 strings compare lexicographically in chronological order
    isLive.value = formattedDateTime >= (video.liveStartDateTime ?: "0") &&
            formattedDateTime <= (video.liveEndDateTime ?: "0")

    // The click handler is attached even when onClick is null; a tap then does nothing.
    Box(
        modifier = Modifier
            .heightIn(min = 262.dp)
            .clickable { onClick?.invoke(video) }
            .then(
                if (isFullWidth) Modifier.fillMaxWidth()
                else Modifier.width(282.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            VideoCard(video, isLive.value, isHighlighted)
            TextBox(video)
        }
    }
}
