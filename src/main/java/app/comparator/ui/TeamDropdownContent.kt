/*
 * Builds the content of a team dropdown menu, with one menu item for each team edition. Each
 * item's text, leading icon and click handling call helpers that receive that team.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.football.squad.TeamEdition
import kotlin.jvm.internal.Lambda

internal class TeamDropdownContent(
    val selectedTeamName: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val teams: List<TeamEdition>,
    val onTeamSelected: (String) -> Unit
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Items follow the order of the teams list, and an empty list gives no items.
        for (team in this@TeamDropdownContent.teams) {
            // On click, the team, the selection callback and both shared states go together to one
            // helper.
            DropdownMenuItem(
                text = { SurpriseReactionAction(team) },
                onClick = { RalriVelViewModel(team, this@TeamDropdownContent.onTeamSelected, this@TeamDropdownContent.selectedTeamName, this@TeamDropdownContent.expanded) },
                leadingIcon = { ChampionsReactionAction(team) }
            )
        }
    }
}
