package gameweeks

import app.teamstats.Gameweek

/** The gameweeks of an edition, in the order the server lists them. */
data class GameWeekList(
    val total: Int,
    val gameweeks: List<Gameweek>,
)
