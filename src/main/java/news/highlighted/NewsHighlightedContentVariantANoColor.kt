/*
 * Renders a highlighted news card in a 3:4 frame with the text laid over the image instead of
 * below it. A Box stacks, in drawing order, the image, a dark vertical gradient, the
 * TopFeatureVideoRow badge row and a text column, so each later layer paints over the earlier
 * ones. The column pushes the title, optional subtitle, category-and-date row and optional sponsor
 * to the bottom edge. A tap anywhere on the card goes through NewsItemClickAction, which forwards
 * the news item to onClick when one is given.
 */
package news.highlighted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import components.sponsors.SponsorComponent
import news.News

@Composable
fun NewsHighlightedContentVariantANoColor(
    modifier: Modifier = Modifier,
    new: News,
    onClick: ((News) -> Unit)?,
    showExclusive: Boolean
) {
    // aspectRatio(0.75f) sets height to width / 0.75, so 300dp wide gives 400dp tall. The click
    // modifier is attached even when onClick is null, and a tap then does nothing.
    CustomCard(
        modifier = modifier.aspectRatio(0.75f).clickable(onClick = NewsItemClickAction(onClick, new)),
        shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.shapes.cardRadius()),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so every later child of this Box paints over it.
            HighlightedNewsImageContentA(new)
            // Gradient runs from 20% to 90% black, starting 10px down and, by default, ending at
            // the bottom of the box, so it is darkest behind the text at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.2f),
                                Color.Black.copy(alpha = 0.9f)
                            ), startY = 10f
                        )
                    )
            )
            // isHighlighted is fixed to true for this card, and showExclusive is passed through as
            // isHidden.
            TopFeatureVideoRow(
                isFeatured = new.isHighlight,
                isExclusive = new.exclusiveContent,
                isHighlighted = true,
                isHidden = showExclusive,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer takes all the height left in the full-size column, which
                // pushes the content below it to the bottom edge despite Arrangement.Top.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = new.title,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.title
                )
                // Skipped when the subtitle is empty, so no blank line or 8dp gap is left.
                if (new.subTitle.isNotEmpty()) {
                    Text(
                        text = new.subTitle,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.subtitle,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The category and its dash separator appear together only for a non-empty
                    // name; otherwise the row shows just the date.
                    if (new.mainCategory.name.isNotEmpty()) {
                        // Capped at 120dp and one line, so a long category name is ellipsized
                        // instead of pushing out the date. The semantics block gives this text a
                        // fixed content description.
                        Text(
                            text = new.mainCategory.name.uppercase(),
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.label,
                            modifier = Modifier
                                .widthIn(max = 120.dp)
                                .semantics(
                                    properties = GalleryCategoryTagSemantics
                                )
                        )
                        Text(
                            text = "-", color = AppTheme.colors.textSecondary,
                            modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                            style = AppTheme.typography.label
                        )
                    }
                    Text(
                        text = DateUtils.formatDate(
                            new.date,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
                // The sponsor block appears only when the news has a campaign, and it receives the
                // news id.
                new.campaign?.let { wp ->
                    SponsorComponent(
                        campaign = wp,
                        id = new.id,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        }
    }
}
