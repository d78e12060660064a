package app.peltarel.frontpage

import app.navigation.ComparatorNavigation

/** Forwards a team click to onTeamClick with the stored teamInfo, ignoring the other two arguments. */
class TeamIdClickAdapter(
    private val onTeamClick: (String, ComparatorNavigation?) -> Unit,
    private val teamInfo: ComparatorNavigation?
) : (String, String, String) -> Unit {
    /**
     * Every click gets the same teamInfo, whatever teamId is passed.
     */
    override fun invoke(teamId: String, name: String, badge: String) {
        onTeamClick(teamId, teamInfo)
    }
}
