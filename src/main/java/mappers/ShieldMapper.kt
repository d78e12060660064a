/*
 * Turns a list of team stats into selector options, one per entry in input order. Each option uses
 * the competition id and name, and the xsmall thumbnail, or the xlarge one when xsmall is null.
 */
package mappers

import app.content.model.SelectorOption
import app.common.model.TeamStatsCommon
import app.teamdetail.competitionId

fun toShieldItems(list: List<TeamStatsCommon>): ArrayList<SelectorOption> {
    val dest = ArrayList<SelectorOption>()
    // Duplicates are kept, and an empty input gives an empty ArrayList.
    list.forEach { tsc ->
        dest.add(
            SelectorOption(tsc.competition.competitionId,
                tsc.competition.image.thumbnail.xsmall ?:
                tsc.competition.image.thumbnail.xlarge,
                tsc.competition.name)
        )
    }
    return dest
}
