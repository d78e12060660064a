/*
 * Lays out one player stat row: the ranking text, then a weighted inner row with the player's
 * picture and name, then the points inside a card at the end. The highlighted flag drives the
 * card's container color and its corner shape. It also decides which contrast inputs pick the
 * points text color. The row holds no state of its own, and all styling is read during composition
 * from the theme accessors and composition locals.
 */
package app.rugby.playerstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.format.colorToHexString
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.theme.LocalTypography
import app.ui.components.CustomCard
import rugby.player.image.PlayerImage
import ui.pickplayer.PickPlayer

@Composable
fun PlayerStatRow(
    ranking: String,
    playerImage: PlayerImage.PlayerUrlImage,
    name: String,
    points: String,
    highlighted: Boolean = false,
    highlightColor: Color = Color.Transparent,
    onPlayerClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = ranking,
            style = AppTheme.typography().rankStyle,
            color = androidx.compose.foundation.a()
        )

        Spacer(Modifier.width(8.dp))

        // Weight 1f gives the picture and name all the width left after the ranking and the points
        // card, so the card stays pinned at the row's end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PickPlayer(data = playerImage, size = 32.dp)

            Spacer(Modifier.width(8.dp))

            Text(
                text = name,
                style = AppTheme.typography().nameStyle,
                color = androidx.compose.runtime.snapshots.a()
            )
        }

        // Unhighlighted cards are transparent whatever highlightColor is, so highlightColor only
        // takes effect when highlighted is true.
        val cardColors = if (highlighted) {
            CardDefaults.cardColors(
                containerColor = highlightColor
            )
        } else {
            CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        }

        // The integer overload RoundedCornerShape(0) gives square corners; highlighted cards use
        // the theme's medium shape value as dp.
        val shape = if (highlighted) {
            RoundedCornerShape(AppTheme.shapes().medium.dp)
        } else {
            RoundedCornerShape(0)
        }

        CustomCard(shape = shape, colors = cardColors) {

            // Text color chosen for contrast against the card background.
            val color = if (highlighted) {
                // The contrast check runs on the caller's highlightColor, so the points text color
                // follows whatever highlight is passed in.
                val highlightHex = highlightColor.colorToHexString()
                ColorContrast.chooseContrastTextColor(
                    lightColor = LocalDesignSystem.current.colors().strongTextPairingColor,
                    baseTextColor = "TEXT_STRONG",
                    bgColor = highlightHex
                )
            } else {
                // A transparent card shows the design system background behind it, so that color
                // is checked for contrast instead of the card color.
                val bgFallbackHex = LocalDesignSystem.current.background.colorToHexString()
                ColorContrast.chooseContrastTextColor(
                    lightColor = LocalDesignSystem.current.secondaryText,
                    baseTextColor = "TEXT_MEDIUM",
                    bgColor = bgFallbackHex
                )
            }

            // With a single line and 6dp horizontal padding, the card's width follows the points
            // text.
            Text(
                text = points,
                modifier = Modifier.padding(horizontal = 6.dp),
                color = color,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LocalTypography.current.body10b
            )
        }
    }
}
