/*
 * Asks the view model to load teams with the navigation object, sponsorId, and the id of the team
 * held in teamStatsHolder, or null when it holds none.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.comparator.teams.ComparatorTeamsViewModel
import app.football.squad.Team
import app.navigation.ComparatorNavigation
import kotlin.jvm.internal.Ref

fun comparatorPageContentEffect(actions: ComparatorTeamsViewModel, analytics: ComparatorNavigation?, teamStatsHolder: Ref.ObjectRef<MutableState<Team?>>, sponsorId: String) {
    val value = teamStatsHolder.element.value
    actions.loadTeams(analytics, if ((value != null)) value.id else null, sponsorId)
}
