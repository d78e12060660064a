package rugby.peltavio.ui

import app.domain.tabs.TeamType
import app.rugby.stats.RugbyBarDataStatPlayerModel
import rugby.RugbyStatItem

/**
 * The bar of one team ([side]) for the stat this key names ("scoring.tryScored", "defence.tackle"
 * or "attack.metresMade"): the team's leading player in it and the value; both null for another key.
 */
internal fun String.barOf(stats: RugbyStatItem, side: TeamType): RugbyBarDataStatPlayerModel {
    val item = when (this) {
        "scoring.tryScored" -> stats.tryScored
        "defence.tackle" -> stats.tackle
        "attack.metresMade" -> stats.metresMade
        else -> null
    }
    return RugbyBarDataStatPlayerModel(item?.value, item?.player, side)
}
