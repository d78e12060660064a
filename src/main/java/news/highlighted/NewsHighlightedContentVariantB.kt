/*
 * Renders a highlighted news card with the image on top and the title, subtitle, category, date
 * and optional sponsor stacked below it. The first overload wraps the content in a brand-shaped
 * CustomCard and passes showExclusive on as selected. The second overload draws the content inside
 * a Surface and handles the click itself, so it can also be called without a card.
 * HighlightedNewsImageContentB supplies the cropped 4:3 image, and a Box lays the badge row over
 * it. Colours come from textColors and are unwrapped with !!, so each one used must be non-null.
 */
package news.highlighted

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.MakerTheme
import app.ui.components.CustomCard
import news.News
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.ui.components.TopFeatureVideoRow
import app.colors.textColors
import components.sponsors.SponsorComponent
import app.theme.AppTheme

/**
 * Resolves the image URL for WallpaperSize.LARGE. The 4:3 ratio derives height from width, so
 * 320dp wide gives 240dp tall. Crop with TopCenter fills that frame and keeps the top of the
 * picture when it trims.
 */
@Composable
fun HighlightedNewsImageContentB(news: News) {
    ImageLoader.loadGifImage(
        url = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
        modifier = Modifier.aspectRatio(4f / 3f),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

/**
 * Unlike variant A, this adds no aspect ratio or click modifier to the card, so its height follows
 * the content and taps are handled by the inner column.
 */
@Composable
fun NewsHighlightedContentVariantB(
    modifier: Modifier = Modifier,
    news: News,
    onClick: ((News) -> Unit)?,
    showExclusive: Boolean
) {
    CustomCard(
        modifier = modifier,
        shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.shapes.cardRadius()),
    ) {
        // The card content shows the exclusive badge from news.exclusiveContent itself; showExclusive hides that badge, as in variant A.
        NewsHighlightedContentVariantB(news = news, selected = showExclusive, onClick = onClick)
    }
}

@Composable
fun NewsHighlightedContentVariantB(modifier: Modifier = Modifier, news: News, selected: Boolean = false, onClick: ((News) -> Unit)? = null) {
    Surface(modifier = modifier) {
        // Theme values are read once here. A null background, title, subtitle, category or date
        // colour from textColors throws during composition.
        val colors = textColors
        val typography = AppTheme.typography
        val spacing = AppTheme.spacing

        // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height. The click
        // modifier is attached even without a callback, and a tap then does nothing.
        Column(
            modifier = Modifier
                .background(colors.background!!)
                .height(intrinsicSize = IntrinsicSize.Min)
                .clickable { onClick?.invoke(news) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Stacks the badge row over the image; the later child paints on top.
            Box(contentAlignment = Alignment.TopStart) {

                HighlightedNewsImageContentB(news = news)

                TopFeatureVideoRow(
                    isFeatured = news.isHighlight, isExclusive = news.exclusiveContent,
                    isHighlighted = true, isHidden = selected,
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                )
            }


            Text(
                text = news.title,
                modifier = Modifier.padding(
                    top = spacing.medium,
                    start = spacing.large,
                    end = spacing.large,
                ),
                color = colors.title!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.title
            )

            // Unlike the title in variant A's subtitle check, this is shown even when empty, so
            // its top padding is always kept. Its width is capped at 296dp.
            Text(
                text = news.subTitle,
                modifier = Modifier.padding(
                    top = spacing.medium,
                    start = spacing.large,
                    end = spacing.large,
                )
                    .widthIn(max = 296.dp),
                color = colors.subtitle!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.subtitle
            )

            Row(
                modifier = Modifier
                    .padding(
                        top = spacing.medium,
                        start = spacing.large,
                        end = spacing.large,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The category and its dash separator appear together only for a non-empty name,
                // leaving just the date otherwise.
                if (news.mainCategory.name.isNotEmpty()) {

                    Text(
                        text = news.mainCategory.name.uppercase(locale = Locale.ROOT),
                        modifier = Modifier
                            .widthIn(max = 160.dp)
                            .semantics(
                                properties = {
                                    VideoItemACategoryNameTagSemantics
                                }
                            ),
                        color = colors.category!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.tag10
                    )

                    Text(
                        text = "-",
                        modifier = Modifier.padding(horizontal = spacing.small),
                        color = colors.category!!,
                        style = typography.tag10
                    )
                }
                // The date is formatted with the composition's Context and limited to one
                // ellipsized line.
                Text(
                    text = DateUtils.formatDate(news.date, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    modifier = Modifier
                        .semantics(
                            properties = {
                                VideoItemAPublishedTagSemantics
                            }),
                    color = colors.date!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.date
                )
            }
            // The sponsor block appears only when a campaign is set, padded by the large spacing
            // on all sides.
            news.campaign?.let { campaign ->
                SponsorComponent(
                    campaign = campaign, id = news.id, modifier = Modifier.padding(spacing.large)
                )
            }
        }
    }
}
