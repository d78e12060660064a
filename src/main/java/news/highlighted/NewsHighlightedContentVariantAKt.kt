/*
 * Renders a highlighted news item as a 9:12 card. A cropped image fills the card, with a vertical
 * gradient over it, a badge row at the top, and a bottom-aligned column of title, subtitle,
 * category and date. A sponsor block is added when the item has a campaign. Children of the inner
 * Box are drawn in declaration order, so each later layer paints over the earlier ones. Taps go
 * through NewsTapAction, which hands the item to the optional callback.
 */
package news.highlighted

import androidx.compose.animation.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.TextColors
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import components.sponsors.SponsorComponent
import news.News

/**
 * Loads the item's large-size image through the GIF-capable loader, cropped into a 0.75
 * width-to-height frame and anchored at the top, so the top edge is kept when the image is taller
 * than the frame.
 */
@Composable
fun HighlightedNewsImageContentA(news: News) {
    ImageLoader.loadGifImage(
        resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
        Modifier
            .fillMaxSize()
            .aspectRatio(0.75f),
        ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

@Composable
fun NewsHighlightedContentVariantA(
    modifier: Modifier = Modifier,
    new: News,
    showBadge: Boolean,
    onClick: ((News) -> Unit)?,
) {
    // The outer card takes its corner radius from the brand config, while the inner shadow uses
    // the AppTheme surface radius; the two come from different sources and need not match.
    val brand = MakerTheme.LocalBrandConfig.current
    val shape = RoundedCornerShape(brand.radius.card())

    // Wrapping the callback gives clickable the no-argument function it needs; when onClick is
    // null the card still takes taps but nothing runs.
    val actionClick = NewsTapAction(onClick, new)

    // 9f / 12f is 0.75, the same ratio the image uses, so the image and the card share one shape.
    CustomCard(
        elevated = true,
        shape = shape,
        modifier = modifier.aspectRatio(9f / 12f).clickable(onClick = actionClick)
    ){

        // The shadowed modifier is passed through c_2.a together with the theme background color,
        // and the result becomes the modifier of the layered content.
        Box(modifier = Modifier
            .fillMaxSize()
            .shadow(
                elevation = AppTheme.surface.elevation.card(),
                shape = RoundedCornerShape(AppTheme.surface.radius.card())
            ).let { c_2.a(TextColors.current.background, it, null, 2, null) }
        ) {

            HighlightedNewsImageContentA(news = new)

            // With startY = 300f, everything above 300 pixels from the top gets gradientStart
            // alone, and the blend toward gradientEnd runs from there down to the bottom of the
            // box, behind the text.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            TextColors.current.gradientStart!!,
                            TextColors.current.gradientEnd!!,
                        ),
                        startY = 300f
                    )
                )
            )

            // Declared after the gradient so the badge row paints above it; showBadge is passed
            // through unchanged next to the item's highlight and exclusive flags.
            TopFeatureVideoRow(
                new.isHighlight, new.exclusiveContent, true, showBadge, modifier = Modifier.align(Alignment.TopCenter)
            )

            // BottomStart alignment pins the text column to the lower-left corner whatever its
            // height.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {

                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = AppTheme.dimens.contentPadding,
                            vertical = AppTheme.dimens.contentPadding
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){

                    // The title is capped at three lines and 296 dp wide, and ends with an
                    // ellipsis when longer.
                    Text(
                        text = new.title,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.title,
                        modifier = Modifier
                            .widthIn(max = 296.dp)
                            .semantics(properties = VideoItemATextSemantics.instance),
                        color = TextColors.current.title!!
                    )

                    // The subtitle allows two lines at the same 296 dp width and sits 4 dp below
                    // the title.
                    Text(
                        text = new.subTitle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.subtitle,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .widthIn(max = 296.dp),
                        color = TextColors.current.subtitle!!
                    )

                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .padding(vertical = AppTheme.dimens.rowPadding)
                    ) {
                        // The category and its dash separator appear only for a non-empty name, so
                        // an item without a category shows the date with no leading dash.
                        if(new.mainCategory.name.isNotEmpty()){
                            Text(
                                text = new.mainCategory.name.uppercase(),
                                style = AppTheme.typography.category,
                                modifier = Modifier
                                    .widthIn(max = 160.dp)
                                    .semantics(properties = VideoItemACategoryNameSemantics.instance),
                                color = TextColors.current.category!!,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )

                            Text(
                                text = "-",
                                modifier = Modifier
                                    .padding(
                                        horizontal = AppTheme.dimens.separatorPadding,
                                    ),
                                style = AppTheme.typography.category,
                                color = TextColors.current.category!!
                            )
                        }

                        // The date is formatted with the current Context in full day-month-year
                        // style and is recomputed whenever this row recomposes.
                        val date = DateUtils.formatDate(
                            new.date,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR
                        )

                        Text(
                            text = date,
                            style = AppTheme.typography.date,
                            modifier = Modifier
                                .semantics(properties = VideoItemAPublishedSemantics.instance),
                            color = TextColors.current.date!!,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // Shown only when campaign is non-null; the news id is passed along with the
                    // campaign.
                    new.campaign?.let {
                        SponsorComponent(
                            campaign = it,
                            id = new.id
                        )
                    }

                }

            }

        }

    }
}
