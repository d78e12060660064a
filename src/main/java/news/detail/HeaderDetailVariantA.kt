/*
 * Draws a news detail header in which the article text is laid over its image. Inside a card held
 * to a 3:4 width-to-height ratio, a Box stacks three layers in order: the image, a darkening
 * gradient, and a column pinned to the bottom. The column holds the optional sponsors, the
 * category, the title and the formatted date. Later children of a Box draw over earlier ones, so
 * the gradient must stay between the image and the text to keep the text readable.
 */
package news.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.CustomCard
import campaigns.Campaign
import app.colors.TextColors
import components.sponsors.BigSponsorDrawer
import news.News

@Composable
fun HeaderDetailVariantA(
    new: News,
    campaign: Campaign?
) {
    // A zero radius gives the card square corners.
    val shape = RoundedCornerShape(0.dp)

    // An aspect ratio of 0.75 makes the height four thirds of the width, so a card 360dp wide is
    // 480dp tall.
    CustomCard(
        modifier = Modifier
            .aspectRatio(0.75f)
            .padding(bottom = 16.dp),
        shape = shape
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The image fills the Box with the same ratio, so it covers the whole card behind the
            // overlays.
            ImageHeader(new, modifier = Modifier.fillMaxSize().aspectRatio(0.75f))
            // startY is measured in pixels, not dp. Above 300px the overlay stays at the first
            // colour, 20% black, and below that it darkens toward 90% black at the bottom edge,
            // where the text sits.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.2f),
                                Color.Black.copy(alpha = 0.9f)
                            ),
                            startY = 300f
                        )
                    )
            )
            // This second full-size Box exists to anchor the column at the bottom-start corner, so
            // the column grows upward as the sponsors or category are added.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                // The column adds no horizontal inset of its own; each child applies its own 16dp
                // start padding instead.
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Campaign / Sponsor logic
                    campaign?.sponsors?.let { sponsors ->
                        BigSponsorDrawer(
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.medium,
                                top = AppTheme.dimens.medium
                            ),
                            sponsors = sponsors
                        )
                    }

                    // Category logic
                    new.mainCategory.let { category ->
                        if (category.name.isNotEmpty()) {
                            // The category is composed only for a non-empty name, so an empty
                            // category leaves no gap and the title follows the sponsors directly.
                            Text(
                                text = category.name,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = 4.dp,
                                    bottom = 0.dp
                                ),
                                style = Theme.typography.text10bUppercase,
                                color = TextColors.current.category,
                            )
                        }
                    }

                    // News Title logic
                    Text(
                        text = new.title,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                        style = AppTheme.typography.title30,
                        color = TextColors.current.title!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    // Date Header logic
                    val context = LocalContext.current
                    // The date is formatted again on every recomposition, using
                    // FULL_DAY_MONTH_YEAR and the Context read from the composition.
                    val date = DateUtils.formatDate(
                        new.date,
                        context,
                        DateFormatStyle.FULL_DAY_MONTH_YEAR
                    )
                    // Like the title above, the date colour is force-unwrapped, so a theme whose
                    // date colour is null throws during composition instead of falling back.
                    Text(
                        text = date,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        style = AppTheme.typography.text10m,
                        color = TextColors.current.date!!
                    )
                }
            }

        }
    }
}
