/*
 * Team-list callback that ignores its argument and has no effect.
 */
package app.comparator.ui

import app.football.squad.Team

private object NoOpListHandler : (List<Team>) -> Unit {
    override fun invoke(teams: List<Team>): Unit = Unit
}
