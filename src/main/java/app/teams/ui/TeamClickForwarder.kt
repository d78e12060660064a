/*
 * Function object that forwards each team id to the wrapped callback.
 */
package app.teams.ui

class TeamClickForwarder(val onTeamClick: (String) -> Unit) : (String) -> Unit {
    override fun invoke(teamId: String) = onTeamClick(teamId)
}
