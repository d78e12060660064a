/*
 * Renders a clickable club card: a rounded CustomCard in the theme's card container colour,
 * holding a shield image above the club name in a left-aligned column. The card fills its given
 * height and calls onClick when tapped, and the shield loads from a URL with a theme-based
 * placeholder.
 */
package components.club

import ads.ui.ThemeColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import unnamed.ContentColor

@Composable
fun ClubCard(
    shield: String,
    name: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val cardColors = CardDefaults.cardColors(
        containerColor = ThemeColors.cardContainer()
    )
    val radius = AppTheme.resources().shapes.cardRadius()
    val shape = RoundedCornerShape(radius)

    CustomCard(
        modifier = modifier.fillMaxHeight().clickable { onClick() },
        colors = cardColors,
        shape = shape,
        true
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shield area is a fixed 150 dp tall with the padding included, and FillHeight
            // scales each image to the padded height whatever its width.
            ImageLoader.loadGifImage(
                url = shield,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .padding(horizontal = AppTheme.spacing().large, vertical = AppTheme.spacing().medium),
                contentScale = ContentScale.FillHeight,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
            )
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing().medium, AppTheme.spacing().small),
                color = ContentColor.textColor(),
                style = AppTheme.typography().cardTitle,
                textAlign = TextAlign.Start
            )
        }
    }
}
