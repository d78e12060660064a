package rugby.belvotix.ui

import androidx.compose.runtime.Composable
import app.rugby.position.Player2
import garlatra.components.PlayerCardVariant
import garlatra.components.RugbyCompetitionPlayerCardA
import garlatra.components.playerCardB

/** One player of the competition's players list, in the module's card [variant]. */
@Composable
fun PlayerCard(player: Player2, variant: PlayerCardVariant, onClick: (Player2) -> Unit) {
    when (variant) {
        PlayerCardVariant.A -> RugbyCompetitionPlayerCardA(player, onClick)
        PlayerCardVariant.B -> playerCardB(player, onClick)
    }
}
