/*
 * Draws a tappable player card for a Compose list. It picks an image URL through a fallback chain
 * and shows it cropped, with a theme placeholder. Below the image it shows the `getPlayerPosition`
 * text, then a row with an optional shirt number beside the `teamName()` text.
 */
package playercard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.getPlaceholderPlayerByTheme
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.football.squad.Player as Player2
import app.theme.AppTheme

import allplayers.getPlayerPosition

import data.format.teamName

import image.ImageWidget

import app.theme.AppColors

/**
 * Each tap calls `onPlayerClick` with the same `player` this card was built from.
 */
@Composable
fun PlayerItem(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {

    // `padding` comes before `width` and `clickable`, so the content is 156dp wide and the card is
    // that plus `spacingMedium` on each side. Taps on that outer padding are not caught.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .width(156.dp)
            .clickable { onPlayerClick(player) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Prefer the player's own image, then the name's image, then the main image URL.
        val imageUrl = when {
            player.image.url.isNotEmpty() -> {
                // A non-empty own image is always resolved at `WallpaperSize.LARGE`.
                resolveImageUrlForSize(player.image, WallpaperSize.LARGE)
            }

            // Reached only when player.image.url is empty; a null playerName falls through to the
            // main image URL.
            player.playerName?.image?.url?.isNotEmpty() == true -> {
                // The `!!` relies on the condition just above having seen a non-null `playerName`.
                resolveImageUrlForSize(player.playerName!!.image, WallpaperSize.LARGE)
            }

            else -> {
                // This URL is passed on as it is, without size resolution.
                player.imageMainUrl
            }
        }
        // At the 156dp content width, the 0.75 aspect ratio gives a 208dp-tall image. Cropping
        // anchored at `TopCenter` keeps the top of the picture. The same placeholder is shown
        // while loading and on error.
        ImageWidget(
            url = imageUrl,
            contentDescription = player.teamName(),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            placeholder = painterResource(getPlaceholderPlayerByTheme()),
            error = painterResource(getPlaceholderPlayerByTheme()),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,

            )
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                .padding(
                    horizontal = AppTheme.dimens.spacingMedium,
                    vertical = AppTheme.dimens.spacingMedium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text is held to one line and cut with an ellipsis. The `!!` requires the theme
            // to set `nameColor`; if it is null, this throws.
            Text(
                text = player.getPlayerPosition(),
                modifier = Modifier.padding(bottom = AppTheme.dimens.spacingSmall),
                style = AppTheme.typography.nameStyle,
                color = AppColors.colors.nameColor!!,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // `align(Alignment.CenterHorizontally)` here comes from the enclosing `Column`'s scope.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().fillMaxHeight(),
        ) {
            // -1 and 0 mean the player has no shirt number to show.
            if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                // For example, `shirtNumber` 7 shows "7". A value of 0 or -1 shows nothing, and
                // the text that follows starts at the row's left edge.
                Text(
                    text = player.shirtNumber.toString(),
                    modifier = Modifier.padding(
                        end = AppTheme.dimens.spacingMedium,
                        bottom = AppTheme.dimens.spacingSmall
                    ),
                    style = AppTheme.typography.numberStyle,
                    color = AppColors.colors.numberColor!!,
                )
            }
            // The text is centred vertically against the number and may wrap to two lines. No
            // overflow is set, so longer text is clipped rather than ellipsized.
            Text(
                text = player.teamName(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.positionStyle,
                color = AppColors.colors.positionColor!!,
                maxLines = 2,
            )
        }
    }
}
