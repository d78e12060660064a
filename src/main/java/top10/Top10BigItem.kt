/*
 * Draws a highlighted top-ten entry as an elevated, clickable card whose layout switches on
 * whether filter equals "teams". Inside the card, a Box stacks a large image against the end edge,
 * and a text column drawn over it at the start. Clicking hands idItem and filter back to the
 * caller through itemClicked.
 */
package top10

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.components.CustomCard
import unnamed.ContentColor

@Composable
fun Top10BigItem(
    idItem: String,
    image: String,
    name: String,
    imageShield: String,
    subtitleName: String,
    ranking: String,
    filter: String,
    enabled: Boolean,
    itemClicked: (String, String) -> Unit,
) {
    // Any filter other than exactly "teams", including an empty one, takes the taller size:
    // "teams" gives 160x120dp and "players" gives 200x290dp.
    val width = if (filter == "teams") 160.dp else 200.dp
    val height = if (filter == "teams") 120.dp else 290.dp

    val imageModifier = Modifier.size(width, height)
    // The corner radius comes from the current brand config, so the card shape follows whichever
    // config the composition provides.
    val thumbStyle = LocalBrandConfig.current
    val cardShape = RoundedCornerShape(thumbStyle.shapes.cardRadius)
    // When enabled is false the card still renders, but taps are ignored and itemClicked never
    // fires.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(enabled = enabled, onClick = {
                itemClicked(idItem, filter)
            }),
        shape = cardShape,
        elevated = true
    ) {

        // Only teams get 8dp of vertical padding; other images get none, so their bottom-aligned
        // picture reaches the card's bottom edge.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.background)
            .padding(vertical = if (filter == "teams") 8.dp else 0.dp)) {
            // Teams centre the image at the end with a shield placeholder. Others pin it to the
            // bottom end, fill its height and crop from the top start, with a player placeholder.
            ImageLoader.loadGifImage(image,
                modifier = if (filter == "teams") imageModifier.align(Alignment.CenterEnd) else imageModifier.align(Alignment.BottomEnd),
                alignment = if (filter == "teams") Alignment.Center else Alignment.TopStart,
                contentScale = ContentScale.FillHeight,
                placeholder = if (filter == "teams") PlaceholderUtils.getPlaceholderShieldByTheme() else PlaceholderUtils.getPlaceholderPlayerByTheme())

            // The column is declared after the image, so it is drawn over it, vertically centred
            // at the start.
            Column(modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The headline is the fixed text "1"; the ranking argument appears separately at
                // the bottom.
                Text(text = "1", style = AppTheme.typography.headlineLarge, color = d_2.a())
                Text(text = if (filter == "teams") subtitleName else name,
                    style = AppTheme.typography.titleMedium,
                    color = ContentColor.current)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // For teams, a 32dp spacer takes the place of the 32dp shield row, so the
                    // ranking line keeps the same vertical offset.
                    if (filter != "teams") {
                        ImageLoader.loadGifImage(imageShield,
                            modifier = Modifier
                                .size(32.dp)
                                .padding(4.dp),
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.TopCenter,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme())
                        Text(text = subtitleName,
                            modifier = Modifier.padding(start = 8.dp),
                            style = AppTheme.typography.bodySmall,
                            color = d_2.a())
                    } else {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
                Text(text = ranking, style = AppTheme.typography.labelMedium, color = ContentColor.current)
            }

        }

    }
}
