/*
 * Renders a card about a club: a row with an optional uppercase title and a fixed heading on the
 * left and a small club image on the right, followed by an optional HTML description. All three
 * text or URL inputs are nullable and handled separately: a null title drops that line, a null
 * image URL is passed on as an empty string, and a null description drops the web view. The
 * caller's color tints only the title, while the heading keeps the ambient content color.
 */
package teamdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import java.util.Locale
import unnamed.HtmlWebViewAsync

/**
 * Stateless composable whose output depends only on its four parameters and the app theme; the
 * color parameter is used only for the title text.
 */
@Composable
fun AboutTheClubDrawer(
    description: String?,
    imageUrl: String?,
    title: String?,
    color: Color
) {
    CustomCard(
        modifier = Modifier
            .padding(AppTheme.spacing.cardMargin)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius()),
        elevated = false,
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight of 1 makes this text column take all the row width the 30 dp image
                // does not use, which keeps the image pinned at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When the title is null, the heading becomes the first line in the column.
                    if (title != null) {
                        // Locale.ROOT keeps uppercasing independent of the device language.
                        Text(
                            text = title.uppercase(Locale.ROOT),
                            color = color,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.title,
                        )
                    }

                    Text(
                        text = stringResource(R.string.football_about_the_club),
                        color = LocalContentColor.current,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.heading,
                    )
                }
                // A null URL becomes an empty string because this loader takes a non-null URL; the
                // theme's shield placeholder is supplied for the image.
                ImageLoader.loadGifImage(
                    imageUrl ?: "",
                    Modifier.size(30.dp),
                    ContentScale.Inside,
                    PlaceholderUtils.getPlaceholderShieldByTheme(),
                    Alignment.TopCenter
                )
            }
            // The description is handed over as HTML markup, not plain text, and the web view is
            // created only when a description exists.
            description?.let {
                HtmlWebViewAsync(htmlContent = it)
            }
        }
    }
}
