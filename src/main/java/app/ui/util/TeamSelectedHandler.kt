/*
 * Acts as a (String) -> Unit that passes the given team id to onTeamSelected only when the item's
 * team is non-null and clickable. In any other case the call is dropped.
 */
package app.ui.util

import app.common.model.TeamCommon
import app.content.model.CommonStandingsItem

/**
 * Takım tıklanabilir ise seçilen takım kimliğini iletir.
 */
class TeamSelectedHandler(
    val viewModel: CommonStandingsItem,
    val onTeamSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        val currentTeam: TeamCommon? = viewModel.team
        if (currentTeam != null && currentTeam.isClickable) {
            onTeamSelected(teamId)
        }
    }
}
