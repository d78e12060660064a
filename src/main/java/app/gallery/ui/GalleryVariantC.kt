/*
 * Renders one gallery as a tappable card: a 16:9 image with an item-count badge and a
 * feature/exclusive row laid over it, then the title, an optional category, the publish date and
 * an optional sponsor banner. Everything is read from the passed Gallery and from AppTheme and
 * AppColors. Nothing is held as state or remembered, so each recomposition rebuilds the card from
 * its inputs. The theme colours are force-unwrapped, so they must be set before this card is
 * composed.
 */
package app.gallery.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.model.Gallery
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.CategoryBadge
import app.theme.AppColors
import components.sponsors.SponsorComponent

/**
 * Stacks the image area above the text area in one column, inside a clickable Box that reports the
 * whole gallery to the caller.
 */
@Composable
fun GalleryVariantC(
    gallery: Gallery,
    modifier: Modifier,
    mobileScreen: Boolean,
    elevation: Dp?,
    onClick: ((Gallery) -> Unit)?,
) {
    // The tap target is this outer Box, so a tap anywhere on the image, the text or the sponsor
    // banner counts as a click on the whole card.
    Box(
        modifier = modifier
            .clickable {
                // The Box is clickable even when onClick is null, so a tap still happens but
                // nothing is called.
                onClick?.invoke(gallery)
            }
            .semantics { contentDescription = "galleryCardVariantCTestTag" },
        contentAlignment = Alignment.TopStart
    ) {
        // Main column
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Content wrapper
            Box(contentAlignment = Alignment.TopStart) {
                // Content column
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Image section
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The card has no fixed size, so aspectRatio sets its height from the
                        // width it gets, at 16:9. For example, a card 320.dp wide is 180.dp tall.
                        // The shape uses the theme's card corner radius, so the image corners
                        // follow the theme.
                        CustomCard(
                            modifier = Modifier.aspectRatio(16f / 9f),
                            shape = RoundedCornerShape(AppTheme.shapes.cardCornerRadius),
                            elevated = false
                        ) {
                            // Placed inside the card so the image is clipped to the card's rounded
                            // shape and keeps the 16:9 size.
                            GalleryVariantImage(gallery = gallery)
                        }
                        // Label/Tag overlay
                        val cornerRadius = 32.dp
                        // The badge radius is not scaled to the card. It is 0.dp only when the
                        // theme's card radius is exactly 0.dp and 32.dp otherwise. For example, a
                        // card radius of 8.dp still gives a 32.dp badge.
                        val actualCornerRadius = if (AppTheme.shapes.cardCornerRadius == 0.dp) 0.dp else cornerRadius
                        
                        // Declared after the card in the same Box, so it is drawn on top of the
                        // image, inset from the bottom-left corner by the large spacing. The badge
                        // and text colours use !!, so a null in AppColors throws a
                        // NullPointerException during composition.
                        CategoryBadge(
                            cornerRadius = actualCornerRadius,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = AppTheme.spacing.large, bottom = AppTheme.spacing.large)
                                .semantics { contentDescription = "galleryLabelTestTag" },
                            backgroundColor = AppColors.current.badgeBackground!!,
                            textColor = AppColors.current.badgeText!!,
                            count = gallery.totalImages
                        )
                        
                        // Declared last so it draws above both the image and the badge, centred at
                        // the top. On mobile screens it is passed isHidden = true, while
                        // isHighlighted is always true here.
                        TopFeatureVideoRow(
                            isFeatured = gallery.isHighlight,
                            isExclusive = gallery.exclusiveContent,
                            isHighlighted = true,
                            isHidden = mobileScreen,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                    // Content section
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Fills the card width so the category and date row and the sponsor banner
                        // start at the same left edge as the title.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Title
                            Text(
                                text = gallery.title,
                                modifier = Modifier
                                    .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.medium)
                                    .semantics { contentDescription = "galleryTitleVariantCTestTag" },
                                color = AppColors.current.titleColor!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = AppTheme.typography.title
                            )
                            // Date and category row
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Category
                                if (gallery.category.isNotEmpty()) {
                                    // Shown only when the category is not empty, together with its
                                    // "-" separator. With an empty category the row shows just the
                                    // date. The text is uppercased, held to one line and capped at
                                    // 120.dp wide, so a long category ends in an ellipsis and
                                    // leaves room for the date.
                                    Text(
                                        text = gallery.category.uppercase(),
                                        modifier = Modifier
                                            .widthIn(max = 120.dp)
                                            .semantics { contentDescription = "galleryCategoryVariantCTestTag" },
                                        color = AppColors.current.categoryColor!!,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTheme.typography.category
                                    )
                                    // Separator
                                    Text(
                                        text = "-",
                                        modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                                        color = AppColors.current.categoryColor!!,
                                        style = AppTheme.typography.category
                                    )
                                }
                                // Date
                                val formattedDate = DateUtils.formatDate(
                                    gallery.publishedAt,
                                    LocalContext.current,
                                    DateFormatStyle.FULL_DAY_MONTH_YEAR
                                )
                                // The date string is built again on every recomposition, from
                                // publishedAt and the current Context, in the full day, month and
                                // year style.
                                Text(
                                    text = formattedDate,
                                    modifier = Modifier.semantics { contentDescription = "galleryPublishedAtVariantCTestTag" },
                                    color = AppColors.current.publishedColor!!,
                                    style = AppTheme.typography.caption
                                )
                            }
                            
                            // Sponsor banner if campaign exists
                            gallery.campaign?.let {
                                // Shown only when the gallery has a campaign. The gallery id is
                                // passed along with that campaign.
                                SponsorComponent(
                                    campaign = it,
                                    id = gallery.id,
                                    modifier = Modifier.padding(top = AppTheme.spacing.medium),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
