/*
 * Draws a news detail header in which the text is stacked below the image rather than laid over
 * it. A full-width card with square corners holds one column. The column shows a 4:3 image, then
 * the sponsor drawer and the category when they are present, then the title, cut to three lines,
 * and the formatted date. Spacing comes from the theme dimensions, and the text colours come from
 * the headline entries of TextColors.
 */
package news.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import campaigns.Campaign
import app.colors.TextColors
import components.sponsors.BigSponsorDrawer
import news.News

@Composable
fun HeaderDetailVariantB(
    news: News,
    campaign: Campaign?
) {
    // A zero radius keeps the corners square.
    val shape = RoundedCornerShape(0.dp)

    CustomCard(
        modifier = Modifier.fillMaxWidth(),
        shape = shape
    ) {
        // IntrinsicSize.Min sets the column height to the smallest intrinsic height of its
        // children, and the background colour fills behind the text below the image.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(TextColors.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 4 / 3f is a float division, about 1.333, so the height is three quarters of the
            // width: an image 360dp wide is 270dp tall.
            ImageHeader(news, modifier = Modifier.aspectRatio(4 / 3f))
            // The drawer appears only when both the campaign and its sponsors are non-null.
            campaign?.sponsors?.let { sponsors ->
                BigSponsorDrawer(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.medium,
                        top = AppTheme.dimens.medium
                    ),
                    sponsors = sponsors
                )
            }
            // An empty category name skips the text entirely, but a null category colour still
            // throws because of the force-unwrap.
            news.mainCategory.let { category ->
                if (category.name.isNotEmpty()) {
                    Text(
                        text = category.name,
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.medium,
                            top = AppTheme.dimens.medium,
                            end = AppTheme.dimens.small,
                            bottom = 0.dp
                        ),
                        color = TextColors.current.category!!,
                        style = AppTheme.typography.text10bUppercase
                    )
                }
            }

            // News Title logic
            Text(
                text = news.title,
                modifier = Modifier.padding(
                    start = AppTheme.dimens.medium,
                    top = AppTheme.dimens.large,
                    end = AppTheme.dimens.medium,
                    bottom = 0.dp
                ),
                style = AppTheme.typography.title30,
                color = TextColors.current.headlineTitle!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // Date Header logic
            val context = LocalContext.current
            // The date is formatted again on every recomposition, using the Context read from the
            // composition.
            val date = DateUtils.formatDate(
                news.date,
                context,
                DateFormatStyle.FULL_DAY_MONTH_YEAR
            )
            // Both headlineTitle and headlineDate are force-unwrapped, so the header throws if the
            // current TextColors leaves either one null.
            Text(
                text = date,
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.medium,
                    vertical = AppTheme.dimens.small
                ),
                style = AppTheme.typography.text10m,
                color = TextColors.current.headlineDate!!
            )
        }
    }
}
