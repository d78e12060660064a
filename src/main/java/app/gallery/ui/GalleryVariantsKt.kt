/*
 * Renders a gallery as a clickable rounded card that stacks the gallery image, a dark gradient, a
 * row of feature flags at the top and a details block at the bottom. The details block,
 * GalleryDetailsWithSponsors, is a ConstraintLayout chain anchored to the parent bottom: the badge
 * sits above the title, the title above the category and date row, and that row above the sponsor
 * component when one is shown. GalleryVariantANoColor always calls it with sponsors visible, so
 * the sponsor block appears whenever the gallery has a campaign.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.content.model.Gallery
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import components.sponsors.SponsorComponent
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.ui.components.CategoryBadge

/**
 * Links each element's bottom to the next element's top, so the block grows upward from the parent
 * bottom. Each element carries a fixed contentDescription string, which accessibility services
 * read as well.
 */
@Composable
fun GalleryDetailsWithSponsors(
    gallery: Gallery,
    topSubtitlePadding: Float,
    isSponsorsVisible: Boolean
) {
    val modifier = Modifier.fillMaxWidth()
    // No element links to parent.top, so every vertical position comes from the bottom-up chain.
    ConstraintLayout(
        modifier = modifier,
        content = {
            val (refCategoryLabel, refTitle, refCategoryText, refCampaign) = createRefs()
            val topPadding = AppTheme.dimens.d
            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically

            val startBarColor = AppTheme.colors.c().b()
            val endBarColor = AppTheme.colors.c().a()

            CategoryBadge(
                modifier = Modifier
                    .constrainAs(refCategoryLabel) {
                        start.linkTo(parent.start)
                        // The badge shows gallery.totalImages and keeps AppTheme.dimens.d of
                        // padding between itself and the title.
                        bottom.linkTo(refTitle.top)
                    }
                    .padding(bottom = topPadding)
                    .semantics { contentDescription = "galleryLabelTestTag" },
                backgroundColor = startBarColor,
                textColor = endBarColor,
                count = gallery.totalImages
            )

            Text(
                text = gallery.title,
                modifier = Modifier
                    .constrainAs(refTitle) {
                        // The title is capped at two lines with an ellipsis, so a long title
                        // pushes the badge upward by at most two lines.
                        bottom.linkTo(refCategoryText.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = AppTheme.dimens.b)
                    .semantics { contentDescription = "galleryTitleVariantATestTag" },
                color = AppTheme.colors.o().h(),
                style = AppTheme.typography.title50,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // categoria
            Row(
                modifier = Modifier.constrainAs(refCategoryText) {
                    // This condition must match the one that guards SponsorComponent below. If
                    // they disagreed, the row would link to refCampaign while no composable is
                    // constrained with it.
                    start.linkTo(parent.start)
                    // The row sits directly above the sponsor block, or at the bottom when there is none.
                    bottom.linkTo(
                        if (gallery.campaign != null && isSponsorsVisible) refCampaign.top else parent.bottom
                    )
                    // preferredWrapContent lets the row wrap its content height but still be
                    // squeezed if the constraints demand less.
                    height = Dimension.preferredWrapContent
                },
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                content = {
                    if (gallery.category.isNotEmpty()) {
                        // The category and its "-" separator render only when the category is
                        // non-empty; otherwise the row holds just the date. For example, category
                        // "news" shows as "NEWS", capped at 120 dp on one line with an ellipsis.
                        Text(
                            text = gallery.category.uppercase(),
                            modifier = Modifier
                                .widthIn(max = 120.dp)
                                .semantics {
                                    contentDescription = "galleryCategoryVariantATestTag"
                                },
                            color = AppTheme.colors.o().g(),
                            style = AppTheme.typography.body20,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The separator's horizontal padding of AppTheme.dimens.a spaces it from
                        // the category and the date on both sides.
                        Text(
                            text = "-",
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.a),
                            color = AppTheme.colors.o().g(),
                            style = AppTheme.typography.body20
                        )
                    }
                    Text(
                        text = DateUtils.formatLocalizedDate(
                            gallery.publishedAt,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR
                        ),
                        modifier = Modifier.semantics {
                            // The date Text is always shown. Its string is formatted on each
                            // composition from gallery.publishedAt, using LocalContext.current and
                            // DateFormatStyle.FULL_DAY_MONTH_YEAR.
                            contentDescription = "galleryPublishedAtVariantATestTag"
                        },
                        color = AppTheme.colors.o().g(),
                        style = AppTheme.typography.text10m
                    )
                }
            )

            gallery.campaign?.takeIf { isSponsorsVisible }?.let {
                // This element is linked to the parent bottom, so it anchors the stack when a
                // campaign exists.
                SponsorComponent(
                    it,
                    gallery.id,
                    Modifier
                        .constrainAs(refCampaign) {
                            // Linking both start and end to the parent centres the sponsor block
                            // horizontally, and its top padding of AppTheme.dimens.d separates it
                            // from the row above.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(top = AppTheme.dimens.d),
                    showTitle = false
                )
            }
        })
}

/**
 * Builds a card imageHeight dp tall; for example, 240f gives 240.dp. Its Box draws children in
 * declaration order, so each later child paints over the earlier ones: image, gradient, top row,
 * then details.
 */
@Composable
fun GalleryVariantANoColor(
    gallery: Gallery, imageHeight: Float, modifier: Modifier, isHighlight: Boolean, onItemClick: ((Gallery) -> Unit)?
) {
    val theme = MakerTheme.LocalBrandConfig.current
    val galleryTheme = theme.a
    //para añadir un efecto de gradientes
    val startColor = Color.Black.copy(alpha = 0.2f)
    val endColor =  Color.Black.copy(alpha = 0.9f)
    // The gradient runs top to bottom from 20% to 90% black, darkening the lower part of the card
    // where the details text is drawn.
    val horizontalGradient = Brush.verticalGradient(listOf(startColor, endColor))

    CustomCard(
        modifier = modifier
            .height(imageHeight.dp)
            .clickable {
                // With a null onItemClick the card still takes the click but calls nothing.
                onItemClick?.invoke(gallery)
            },
        shape = RoundedCornerShape(galleryTheme.e()),
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ){
                // This is 32 dp unless AppTheme.shapes.a.e() equals 0f, in which case it is 0 dp.
                // It is passed on below as topPadding.value, a plain Float such as 32f.
                val topPadding = if (AppTheme.shapes.a.e() == 0f) 0.dp else 32.dp
                GalleryVariantImage(gallery)
                //gradiente
                val gradientModifier = Modifier
                    .fillMaxSize()
                    .background(horizontalGradient)
                Box( modifier = gradientModifier )
                // isHighlighted is fixed to true here, the function's isHighlight argument is
                // passed as isHidden, and the gallery's own flags supply isFeatured and
                // isExclusive.
                TopFeatureVideoRow(
                    isFeatured = gallery.isHighlight,
                    isExclusive = gallery.exclusiveContent,
                    isHighlighted = true,
                    isHidden = isHighlight,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                )
                // Padding of AppTheme.dimens.d on the start, end and bottom keeps the details off
                // the card edges; the top has no padding.
                val modifierFill = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppTheme.dimens.d,
                        end = AppTheme.dimens.d,
                        bottom = AppTheme.dimens.d
                    )
                // BottomStart alignment pins the details chain to the lower left, over the darkest
                // part of the gradient.
                Box(
                    modifier = modifierFill,
                    contentAlignment = Alignment.BottomStart
                ) {
                    // isSponsorsVisible is always true here, so the sponsor block shows exactly
                    // when gallery.campaign is non-null.
                    GalleryDetailsWithSponsors(
                        gallery = gallery,
                        topSubtitlePadding = topPadding.value,
                        isSponsorsVisible = true
                    )
                }
            }
        })
}
