package playercard

import app.football.squad.Player as Player2
import data.format.shortTeamName

/** The name a squad player's card shows: the nickname, or the name when there is none. */
internal fun displayTitle(player: Player2): String = player.shortTeamName()
