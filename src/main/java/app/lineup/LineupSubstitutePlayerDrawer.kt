/*
 * Draws one row of a line-up's bench or staff list: photo, shirt number, name, event icons and
 * score badge, side by side. Each piece is read straight from the parameters and the
 * PlayerStatsLineup, and the row itself handles the tap.
 */
package app.lineup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.teamstats.PlayerStatsLineup
import app.theme.AppTheme

/**
 * One bench or staff row of a line-up: the player's photo when [playerDisplayType] is "image"
 * (else the shirt number), the name, the card and substitution icons of [rating] and, when the
 * match has scores ([hasOptaScore]), the score badge. A tap opens [playerId] while
 * [playerEnabled].
 */
@Composable
fun LineupSubstitutePlayerDrawer(
    modifier: Modifier = Modifier,
    playerDisplayType: String,
    onPlayerClick: (String) -> Unit,
    playerEnabled: Boolean,
    playerId: String,
    playerNationality: String,
    playerShirtNumber: String,
    playerName: String,
    rating: PlayerStatsLineup,
    hasOptaScore: Boolean,
) {
    // When playerEnabled is false, the row ignores taps. The callback always gets playerId.
    Row(
        modifier = modifier.clickable(enabled = playerEnabled) { onPlayerClick(playerId) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The comparison is exact and case-sensitive; any other value, for example "shirt", skips
        // the photo.
        if (playerDisplayType == "image") {
            // The photo's address is taken from playerNationality. It is cropped into a 32dp
            // circle, and the theme's player placeholder stands in while it loads.
            ImageLoader.loadGifImage(
                url = playerNationality,
                modifier = Modifier.size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
            )
        }
        // The shirt number is drawn in every display mode, next to the photo when one is shown.
        Text(text = playerShirtNumber, style = AppTheme.typography.label)
        // weight(1f) gives the name all the width left over after the fixed-size items, so the
        // icons and badge stay at the row's end. Long names are cut to one line with an ellipsis.
        Text(
            text = playerName,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The substitution icon is drawn only when one is set. It is decorative, so it has no
        // content description.
        rating.substitutionIcon?.let {
            Image(painterResource(it), contentDescription = null, modifier = Modifier.size(12.dp))
        }
        // The card icon follows the substitution icon; a player with both shows both.
        rating.cardIcon?.let {
            Image(painterResource(it), contentDescription = null, modifier = Modifier.size(12.dp))
        }
        // Without hasOptaScore, no badge is drawn even when the player has a score.
        if (hasOptaScore) {
            // The badge also needs a score. Its background is scoreColor, or gray when that is
            // null.
            rating.optaScore?.let { score ->
                Box(
                    modifier = Modifier
                        .background(rating.scoreColor ?: Color.Gray, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A positive score shows in white, while zero or below shows "-" in black. For
                    // example, 7 gives "7" and 0 gives "-".
                    Text(
                        text = if (score > 0) score.toString() else "-",
                        color = if (score > 0) Color.White else Color.Black,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    }
}
