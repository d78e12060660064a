package app.standings.horizontal

import app.content.model.CommonStandingsItem

/** Opens the tapped team of a standings card, when that team can be opened. */
class TeamClickHandler(
    private val item: CommonStandingsItem,
    private val onClickTeam: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        if (item.team?.isClickable == true) onClickTeam(teamId)
    }
}
