/*
 * Renders a highlighted video item as a thumbnail card stacked directly above a text card.
 * VideoItemA works out whether the video is live by comparing the current time against the video's
 * live window as strings, then passes that flag to VideoCard. VideoCard overlays feature labels
 * and a play button on a 16:9 thumbnail with rounded top corners. TextCard sits below with rounded
 * bottom corners, so the pair reads as one card. Both the outer Box and VideoCard take their width
 * from the same fillMaxWidth flag, and clicks are handled only on the outer Box.
 */
package app.video.highlighted

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.Video
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.styles.ui.theme.colors.videos.VideosColor
import app.styles.ui.theme.colors.videos.highlightedVideoTextColors
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay
import app.ui.components.VideoThumbnail as VideoCardThumbnail
import components.sponsors.SponsorComponent
import java.time.LocalDateTime

@Composable
fun TextCard(video: Video) {
    // The non-null assertion throws if the theme leaves this background unset, so the theme must
    // define it.
    val highLightItemVideo = VideosColor.highLightItemVideo.background!!
    // Square top and rounded bottom corners mirror VideoCard's shape, so this card joins
    // seamlessly under the thumbnail.
    CustomCard(
        modifier = Modifier.fillMaxSize(),
        colors = CardDefaults.cardColors(
            containerColor = highLightItemVideo,
        ),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = AppTheme.radius.card.medium.dp,
            bottomStart = AppTheme.radius.card.medium.dp
        ),
        elevated = true
    ) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(AppTheme.dimens.padding),
        ) {
            // Long titles are cut to three lines with an ellipsis.
            Text(
                text = video.title,
                modifier = Modifier.semantics { testTag = "videoTitle" },
                color = highlightedVideoTextColors().primaryText!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.titleSmall
            )
            // Inside apply, name refers to the main category's name.
            video.mainCategory.apply {
                Row(
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.spacing,
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty category name drops the label, so the date starts the row without
                    // the end padding.
                    if (name.isNotEmpty()) {
                        Text(
                            text = name,
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.spacing)
                                .semantics { testTag = "videoCategory" },
                            color = highlightedVideoTextColors().secondaryText!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.labelMedium
                        )
                    }
                    val context = LocalContext.current
                    // formatDate is given the Context read from LocalContext alongside the publish
                    // time.
                    val publishedAtFormatted =
                        DateUtils.formatDate(video.publishedAt, context, DateFormatStyle.FULL_DAY_MONTH_YEAR)
                    Text(
                        text = publishedAtFormatted,
                        modifier = Modifier.semantics { testTag = "videoDate" },
                        color = highlightedVideoTextColors().tertiaryText!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.labelSmall
                    )
                }
            }
            // The sponsor block appears only when the video carries a campaign.
            video.campaign?.let { campaign ->
                SponsorComponent(
                    campaign = campaign,
                    id = video.id,
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.spacing,
                    ),
                    false,
                )
            }
        }
    }
}

@Composable
fun VideoCard(
    video: Video,
    fillMaxWidth: Boolean = false,
    isLive: Boolean,
    showLabel: Boolean,
) {
    // Without fillMaxWidth the card is fixed at 282dp wide, the same width VideoItemA applies.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.then(
            if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.width(
                282.dp
            )
        )
    ) {
        // The 16/9 ratio fixes the height from the width: at 282dp wide the thumbnail is about
        // 158.6dp tall.
        CustomCard(
            modifier = Modifier
                .aspectRatio(16 / 9f)
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = AppTheme.radius.card.medium.dp,
                topEnd = AppTheme.radius.card.medium.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            elevated = true,
        ) {
            VideoCardThumbnail(video = video, modifier = Modifier.fillMaxSize())
        }
        // isHighlighted is always true here, and showLabel is passed through as isHidden
        // unchanged.
        TopFeatureVideoRow(
            isFeatured = video.isHighlight,
            isExclusive = video.exclusiveContent,
            isHighlighted = true,
            isHidden = showLabel,
            modifier = Modifier.align(Alignment.TopCenter)
        )
        // Pinned to the bottom edge, so the play button sits over the lower part of the thumbnail.
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(), verticalAlignment = Alignment.Bottom
        ) {
            displayButtonPlay(isPlayer = isLive)
        }
    }
}

@Composable
fun VideoItemA(
    video: Video,
    fillMaxWidth: Boolean = false,
    showLabel: Boolean = false,
    onClick: ((Video) -> Unit)?,
) {
    // The remembered state is overwritten on every composition, so it always reflects the latest
    // comparison.
    val isLive = remember { mutableStateOf(false) }
    // The time is read only during composition, so the live status changes only when the item
    // recomposes.
    val currentDate = LocalDateTime.now().toString()
    val start = video.liveStartDateTime ?: "0"
    val end = video.liveEndDateTime ?: "0"
    // The comparison is lexicographic, so it matches time order only when the stored times use the
    // same text layout as LocalDateTime.toString. A missing bound becomes "0", which sorts before
    // any digit-led date. A missing start therefore never blocks being live, while a missing end
    // makes currentDate <= "0" false, so the video is never live.
    isLive.value = currentDate >= start && currentDate <= end
    
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable {
                // With a null onClick the item stays clickable but does nothing.
                onClick?.invoke(video)
            }
            .then(
                if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.width(
                    282.dp
                )
            )
    ) {
        // Stacks the thumbnail card above the text card at full width.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
        ) {
            VideoCard(
                video = video,
                fillMaxWidth = fillMaxWidth,
                isLive = isLive.value,
                showLabel = showLabel
            )
            TextCard(video)
        }
    }
}
