/*
 * Draws one Video as a tappable card. The Video's title, main category name and publish date
 * become texts beside a play button, and its campaign, when present, feeds a SponsorComponent
 * along with the video id. Colours, spacing and type are read from AppTheme, and a tap hands the
 * same Video back to onClick.
 */
package app.video.highlighted

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.Video
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.ui.components.displayButtonPlay
import components.sponsors.SponsorComponent

/**
 * Video card E: the play button beside the title, with the category and date below the title and
 * the sponsor, when the video has a campaign, at the bottom. Width is fixed at 282dp unless
 * [isFullWidth] is set; the whole item takes the click.
 */
@Composable
fun VideoItemE(
    video: Video,
    isFullWidth: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: ((Video) -> Unit)?,
) {
    // The whole row takes the tap; with a null onClick the tap does nothing.
    Row(
        modifier = Modifier
            .clickable { onClick?.invoke(video) }
            .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier.width(282.dp)),
        verticalAlignment = Alignment.Top,
    ) {
        // isHighlighted is passed on to the play button; the second argument is always false here.
        displayButtonPlay(isHighlighted, false)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title wraps to at most three lines, then ends in an ellipsis; the start padding
            // keeps the texts off the play button.
            Text(
                text = video.title,
                modifier = Modifier.padding(start = AppTheme.spacing.medium).semantics(properties = VideoItemTextTagSemantics),
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.titleSmall,
            )
            // The category and the date share one line under the title, each kept to a single
            // line.
            Row(modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small)) {
                Text(
                    text = video.mainCategory.name,
                    modifier = Modifier.padding(end = 8.dp).semantics(properties = VideoItemCategoryNameTagSemantics),
                    color = AppTheme.colors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall,
                )
                // The publish date is formatted through DateUtils, with LocalContext's Context, in
                // the FULL_DAY_MONTH_YEAR style.
                Text(
                    text = DateUtils.formatDate(video.publishedAt, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    modifier = Modifier.semantics(properties = VideoItemPublishedTagSemantics),
                    color = AppTheme.colors.secondaryText,
                    maxLines = 1,
                    style = AppTheme.typography.labelSmall,
                )
            }
            // Without a campaign no sponsor is drawn and the column ends at the date row.
            video.campaign?.let {
                SponsorComponent(it, video.id, Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium))
            }
        }
    }
}
