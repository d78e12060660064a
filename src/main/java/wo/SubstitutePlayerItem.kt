/*
 * Draws one Row across the full width. The name takes whatever width the fixed-size items leave.
 * The captain badge, the card and the substitution appear only when the player has them.
 */
package wo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import app.theme.AppTheme
import app.ui.substitution.PlayerSubstitutionIcon
import com.weldaria.maker.common.R
import ui.pickplayer.PickPlayer
import unnamed.ContentColor

/**
 * One bench player of the pitch view: photo, shirt number and name, then the captain badge, the
 * card and the first substitution with its minute. A tap passes the player's id.
 */
@Composable
fun SubstitutePlayerItem(
    player: Player2,
    onPlayerClick: (String) -> Unit
) {
    // The whole row is the tap target, so a tap anywhere on it passes the player's id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlayerClick(player.id) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PickPlayer(data = player.image, size = 40.dp)
        Text(text = player.number, color = ContentColor(), style = AppTheme.typography.bodyStyle)
        // weight(1f) gives the name the width left after the photo, the number and the badges. A
        // long name is cut to one line with an ellipsis, so the badges and the minute stay visible
        // at the end.
        Text(
            text = player.name,
            color = ContentColor(),
            style = AppTheme.typography.bodyStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        if (player.type == Player2.PlayerType.CAPTAIN) {
            Image(painter = painterResource(R.drawable.captain), contentDescription = "", modifier = Modifier.size(16.dp))
        }
        // A null card draws nothing. The icon depends on the card's type.
        player.card?.let { card ->
            Image(painter = painterResource(card.type.getIcon()), contentDescription = "", modifier = Modifier.size(16.dp))
        }
        // Only the first substitution is shown, and a null or empty list shows nothing. The label
        // gets an apostrophe, so a label of "67" shows as "67'".
        player.substitutions?.firstOrNull()?.let { substitution ->
            Text(text = "${substitution.label}'", color = ContentColor(), style = AppTheme.typography.bodyStyle)
            PlayerSubstitutionIcon(type = substitution.type)
        }
    }
}
