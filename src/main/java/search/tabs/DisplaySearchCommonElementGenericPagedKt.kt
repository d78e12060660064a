/*
 * Draws one search result as a clickable card of fixed 120 dp height, with an image area on the
 * left and the title, category and formatted date on the right. Because the function is generic,
 * the click callback gets back the same concrete SearchElement subtype it was given, with no cast.
 */
package search.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import components.sponsors.SponsorComponent
import app.theme.search.SearchColorsProvider as SearchColor
import search.SearchElement

@Composable
fun <T : SearchElement> DisplaySearchCommonElementGenericPaged(element: T, onElementClick: (T) -> Unit) {
    val shape = RoundedCornerShape(AppTheme.objectStyle.corners.card)
    // Each color read from SearchColor uses !!, so a null cardBackground, title, category or date
    // color throws a NullPointerException during composition.
    val colors = CardDefaults.cardColors(containerColor = SearchColor.colors.cardBackground!!)
    CustomCard(
        Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable { onElementClick(element) },
        colors,
        shape,
        false
    ) {
        Row {
            // The weights 0.6 and 1.2 split the row's width: the image part gets 0.6 / 1.8, one
            // third, and the text column gets the other two thirds.
            showImageSearch(element, Modifier.weight(0.6f))
            // SpaceBetween keeps the title at the top and the category and date row at the bottom
            // of the card's height, inside the 12 dp padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .weight(1.2f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A long title is cut at three lines with an ellipsis, so the card height stays
                // fixed.
                Text(
                    text = element.title,
                    color = SearchColor.colors.title!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.cardTitle
                )
                Row {
                    Text(
                        text = element.category.name,
                        color = SearchColor.colors.category!!,
                        style = AppTheme.typography.cardSubtitle
                    )
                    Spacer(Modifier.width(8.dp))
                    // The result of formatDate is forced with !! below, so a null return stops the
                    // composition.
                    val date = DateUtils.formatDate(element.date)
                    Text(
                        text = date!!,
                        color = SearchColor.colors.date!!,
                        style = AppTheme.typography.cardDate
                    )
                }
            }
        }
    }
}
