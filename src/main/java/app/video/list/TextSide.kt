/*
 * Renders a video card's text area. A Box holds a top-aligned Column with the title above a row of
 * category, separator and publish date. When the video has a campaign, a sponsor component is
 * pinned to the bottom-left corner. Every text color comes from AppComponent.colors and falls back
 * to black when that entry is null.
 */
package app.video.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.component.AppComponent
import app.content.model.Video
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import components.sponsors.SponsorComponent

/**
 * Text-side layout with title, category and date, plus sponsor footer.
 */
@Composable
fun TextSide(
    video: Video,
    modifier: Modifier = Modifier,
) {
    // Padding is defaultBorder horizontally and half vertically, applied after fillMaxSize so the
    // content is inset within the full area.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .padding(AppTheme.spacing.defaultBorder, AppTheme.spacing.half),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines with an ellipsis, and a quarter-spacing bottom
            // padding separates it from the metadata row.
            Text(
                text = video.title,
                color = AppComponent.colors.titleText ?: Color.Black,
                style = AppTheme.typography.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = AppTheme.spacing.quarter),
            )
            // Bottom alignment lines up the label-styled category and the caption-styled date,
            // which use different typography.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                // An empty category name hides both the category and its dash, so the row starts
                // directly with the date.
                if (video.mainCategory.name.isNotEmpty()) {
                    // The category is uppercased and limited to one line at most 90 dp wide, so a
                    // long name ellipsizes and leaves room for the date.
                    Text(
                        text = video.mainCategory.name.uppercase(),
                        color = AppComponent.colors.labelText ?: Color.Black,
                        style = AppTheme.typography.label,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.widthIn(max = 90.dp),
                    )
                    Text(
                        text = "-",
                        color = AppComponent.colors.labelText ?: Color.Black,
                        style = AppTheme.typography.label,
                        modifier = Modifier.padding(horizontal = AppTheme.spacing.quarter),
                    )
                }
                // LocalContext.current is read during composition and handed to DateUtils with the
                // full day-month-year style.
                Text(
                    text = DateUtils.formatDateDayWithTime(video.publishedAt, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    color = AppComponent.colors.captionText ?: Color.Black,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // Sponsor at bottom start - avec un padding nul
        video.campaign?.let { campaign ->
            SponsorComponent(
                campaign = campaign,
                id = video.id,
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 0.dp, vertical = 0.dp),
            )
        }
    }
}
