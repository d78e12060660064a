package football.model

import games.GamesItem

/** A team's next game and its previous one; either is null when the server has none. */
data class GamesNextPreviousResultDto(
    val nextGame: GamesItem?,
    val previousGame: GamesItem?
)
