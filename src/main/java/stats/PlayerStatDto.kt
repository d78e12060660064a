package stats

import app.domain.player.PlayerInfo

/** One player's statistics in a competition: the player and the raw stats map the server sends. */
data class PlayerStatDto(
    val player: PlayerInfo,
    val stats: Any
)
