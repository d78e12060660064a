/*
 * Compose helpers for showing a player. PlayerByVariant picks the card or row composable for a
 * card variant, and getPlayerPosition chooses the text shown as the player's position, trying
 * several fields in turn.
 */
package allplayers

import androidx.compose.runtime.Composable
import app.content.model.PlayerCardVariant
import playercard.PlayerC
import playerrow.PlayerRowB
import playercard.PlayerItem
import app.football.squad.Player as Player2

@Composable
fun PlayerByVariant(
    variant: PlayerCardVariant,
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {
    // Variants other than A, B and C render nothing. A uses the row in full width.
    when (variant) {
        PlayerCardVariant.A -> PlayerRowB(player, isFullWidth = true, onPlayerClick = onPlayerClick)
        PlayerCardVariant.B -> PlayerItem(player, onPlayerClick)
        PlayerCardVariant.C -> PlayerC(player, onPlayerClick)
        else -> {}
    }
}

// Falls back through the position names and the role until a non-empty one is found
@Composable
fun getPlayerPosition(player: Player2): String {
    val playerPosition = player.position
        .singularName
        .ifEmpty {
            player.position
                .name
                .ifEmpty {
                    // The last resort is the playerName position, singular name first and then
                    // name. A null playerName, or all-empty values, yields an empty string.
                    player.role.name.ifEmpty {
                        player.playerName
                            ?.position
                            ?.singularName
                            ?.ifEmpty { player.playerName?.position?.name ?: "" } ?: ""
                    }
                }
        }
    return playerPosition
}

/** The player's position label, as [getPlayerPosition] finds it. */
@JvmName("getPlayerPositionOf")
@Composable
fun Player2.getPlayerPosition(): String = getPlayerPosition(this)
