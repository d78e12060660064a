/*
 * Renders a fixed-size, tappable rugby player card. RugbyCompetitionPlayerCardA builds the card
 * and stacks ShowTopView over ShowBottomView in a column, passing both the same Player2. The top
 * part shows the photo and a shield badge on the image background colour. The bottom part shows
 * the name and position. Colours come from LocalPlayerColors and AppColors, unwrapped with !!, so
 * they must be non-null when the card composes.
 */
package garlatra.components

import androidx.compose.animation.a
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.foundation.background
import palette.LocalPlayerColors as LocalPlayerColor
import app.ui.components.CustomCard
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.rugby.position.Player2
import app.theme.AppTheme

@Composable
fun RugbyCompetitionPlayerCardA(player: Player2, onPlayerClick: (Player2) -> Unit) {
    val shape = RoundedCornerShape(AppTheme.shapes.card.cornerSize())
    // The !! throws if the current LocalPlayerColors value has no backgroundColor.
    val playerColor = LocalPlayerColor.current.backgroundColor!!
    // Padding comes before width and height, so the card itself is 156 by 242 dp and the small
    // horizontal spacing sits outside it. A tap anywhere on the card reports this player.
    CustomCard(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.small, vertical = 0.dp)
            .width(156.dp)
            .height(242.dp)
            .clickable { onPlayerClick(player) },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = playerColor),
        clip = true
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top
            ShowTopView(player)

            // Bottom
            ShowBottomView(player)
        }
    }
}

@Composable
fun ShowBottomView(player: Player2) {
    Column(
        // Background helper takes the colour as receiver and wraps the given modifier
        modifier = AppColors.background
            .a(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null name shows as blank text on one ellipsized line, while the position below may use
        // two lines.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = player.name ?: "",
            style = AppTheme.typography.nameStyle,
            overflow = TextOverflow.Ellipsis,
            color = AppColors.textPrimary!!,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = player.position.orEmpty(),
            style = AppTheme.typography.positionStyle,
            overflow = TextOverflow.Ellipsis,
            color = AppColors.textSecondary!!,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Composable
fun ShowTopView(player: Player2) {
    // The background is applied before the size modifiers, so it covers the whole full-width, 156
    // dp high area.
    Box(
        modifier = Modifier.background(LocalPlayerColor.current.imageBackgroundColor!!)
            .then(
                Modifier
                    .height(156.dp)
                    .fillMaxWidth()
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The photo is drawn first, so the shield drawn after it sits on top. In the 156 dp wide
        // card the photo is 0.7 × 156 ≈ 109 dp wide, centred at the bottom and cropped.
        ImageLoader.loadGifImage(
            gifUrl = player.photo.url,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
                .padding(top = AppTheme.spacing.medium)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop,
            placeholderId = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()
        )

        // The shield keeps the box's TopStart alignment, inset by large spacing. A null shield
        // becomes an empty url, so this call is made either way.
        ImageLoader.loadGifImage(
            gifUrl = player.shield?.url ?: "",
            modifier = Modifier
                .padding(start = AppTheme.spacing.large, top = AppTheme.spacing.large)
                .width(32.dp)
                .height(32.dp),
            contentScale = ContentScale.Fit,
            placeholderId = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }
}
