package app.ui.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.format.resolveImageUrlForSize
import app.news.NewsCardStyle
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.colors.TextColors as LocalNewsColors
import app.colors.textColors
import components.sponsors.SponsorComponent
import news.News

/**
 * Lays out one list row: a fixed 120dp-high row with a square thumbnail on the start side and the
 * text column filling the rest. In the card variant the row is painted with the news background
 * colour. Otherwise it is painted with the theme background at alpha 0, so whatever sits behind
 * the row shows through.
 */
@Composable
fun InnerContent(
    radius: Dp,
    news: News,
    isCardVariant: Boolean,
    isHighlighted: Boolean,
    onClick: ((News) -> Unit)?
) {
    val colors = MakerTheme.colors
    // The `!!` throws a NullPointerException if the current news colours carry no background, so
    // the card variant needs a provider that sets it.
    val backgroundColor =
        if (isCardVariant) LocalNewsColors.current.background!! else colors.background.copy(alpha = 0f)
    // In the card variant only the start corners of the image are rounded
    val shape =
        if (isCardVariant) RoundedCornerShape(radius, 0.dp, 0.dp, radius) else RoundedCornerShape(radius)
    // The click handler is attached even when `onClick` is null. In that case tapping invokes
    // nothing, because of the safe call.
    Row(
        modifier = Modifier
            .height(120.dp)
            .background(backgroundColor)
            .clickable { onClick?.invoke(news) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Width matches the 120dp row height, which gives the thumbnail slot a square shape that
        // the image's 1:1 aspect ratio fills.
        Row(
            modifier = Modifier.width(120.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The inner card is never elevated; in the card variant the elevation comes from the
            // outer `RoundCard`.
            CustomCard(
                shape = shape,
                elevated = false,
                colors = CardDefaults.cardColors(containerColor = colors.background)
            ) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Inside the Box the image is composed first and the feature/video row second,
                    // so the badges draw on top of the image, centred along its top edge.
                    NewsImageContent(news, isCardVariant, backgroundColor)
                    TopFeatureVideoRow(
                        isFeatured = news.isHighlight,
                        isExclusive = news.exclusiveContent,
                        modifier = Modifier.align(Alignment.TopCenter),
                        isHidden = false,
                        isHighlighted = isHighlighted
                    )
                }
            }
        }
        // The text column takes the width left over after the 120dp image slot.
        NewsTextColumn(news, isCardVariant)
    }
}

@Composable
fun NewsListItem(
    news: News,
    newsVariant: NewsCardStyle,
    isHighlighted: Boolean,
    onClick: ((News) -> Unit)? = null
) {
    // Only `NewsCardStyle.A` selects the card variant; every other style gets the plain,
    // transparent layout.
    NewsListItemContent(news, newsVariant == NewsCardStyle.A, isHighlighted, onClick)
}

@Composable
fun NewsListItemContent(
    news: News,
    isCardVariant: Boolean,
    isHighlighted: Boolean,
    onClick: ((News) -> Unit)?
) {
    if (isCardVariant) {
        // The outer card and the image's start corners use the same theme border radius, so the
        // thumbnail's rounded corners line up with the card's.
        RoundCard(RoundedCornerShape(MakerTheme.brandConfig.shapes.borderRadius)) {
            InnerContent(
                MakerTheme.brandConfig.shapes.borderRadius,
                news,
                isCardVariant,
                isHighlighted,
                onClick
            )
        }
    } else {
        InnerContent(MakerTheme.brandConfig.shapes.borderRadius, news, isCardVariant, isHighlighted, onClick)
    }
}

/**
 * Stacks the title, then a metadata row (category, dash, date), with an optional sponsor pinned to
 * the bottom, inside a ConstraintLayout that fills the space beside the image.
 */
@Composable
fun NewsTextColumn(
    news: News,
    isCardVariant: Boolean
) {
    // In the card variant this 8dp inset sits above the title and below the sponsor so they clear
    // the card edge. The plain variant uses 0dp.
    val margin = if (isCardVariant) 8.dp else 0.dp
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MakerTheme.spacings.size30)
        ) {
            // The `campaign` reference is only bound when the news item has a campaign; otherwise
            // nothing is constrained to it.
            val (title, row, campaign) = createRefs()
            Text(
                text = news.title,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top, margin)
                    // The title hangs from the parent top and is bounded below by the metadata
                    // row, which in turn starts at the title's bottom edge. Up to three lines are
                    // shown before ellipsis.
                    bottom.linkTo(row.top)
                },
                color = textColors.title!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.headline
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacings.size20)
                    .constrainAs(row) {
                        top.linkTo(title.bottom)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An empty category name drops both the name and the separator dash, leaving only
                // the date. A category "sport" renders as "SPORT - " followed by the date.
                if (news.mainCategory.name.isNotEmpty()) {
                    Text(
                        text = news.mainCategory.name.uppercase(),
                        modifier = Modifier
                            .widthIn(max = 120.dp),
                        color = textColors.accent!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.label
                    )
                    Text(
                        text = "-",
                        modifier = Modifier
                            .padding(horizontal = AppTheme.spacings.size10),
                        color = textColors.accent!!,
                        style = AppTheme.typography.label
                    )
                }
                // The date formatter receives the composition's Android context along with the
                // full day-month-year style.
                Text(
                    text = DateUtils.formatDate(news.date, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    color = textColors.subtle!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
            // Without a campaign no sponsor is composed and the bottom margin has no effect.
            news.campaign?.let {
                SponsorComponent(it, news.id,
                    modifier = Modifier.constrainAs(campaign) {
                        this.bottom.linkTo(parent.bottom, margin)
                    }
                )
            }
        }
    }
}

/**
 * Wraps content in an elevated card whose container colour is the news background, the same colour
 * `InnerContent` paints in the card variant, so the two surfaces match.
 */
@Composable
fun RoundCard(
    shape: RoundedCornerShape,
    content: @Composable () -> Unit
) {
    val containerColor = LocalNewsColors.current.background!!
    CustomCard(
        shape = shape,
        elevated = true,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        content()
    }
}

@Composable
fun NewsImageContent(
    news: News,
    isCardVariant: Boolean,
    backgroundColor: Color
) {
    // The plain variant always gets a transparent backdrop here, whatever colour the caller
    // passes.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(
                if (isCardVariant) backgroundColor
                else Color.Transparent
            )
    ) {
        // The image URL is resolved for the large size. Crop scaling with top-centre alignment
        // fills the square and trims the sides or bottom of non-square images.
        ImageLoader.loadGifImage(
            url = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }
}
