package app.content.model

import app.domain.grid.FieldError

/** A module's list of games, as the matches modules carry it. */
data class GameList(val items: List<CommonGamesItem>) : FieldError()
