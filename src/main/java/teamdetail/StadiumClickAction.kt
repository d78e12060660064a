/*
 * Click handler that forwards the team's venueAreaId to stadiumClick, and does nothing when that
 * id is empty.
 */
package teamdetail

import app.common.model.TeamCommon

class StadiumClickAction(
    private val team: TeamCommon,
    private val stadiumClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (team.venueAreaId.isNotEmpty()) {
            stadiumClick(team.venueAreaId)
        }
    }
}
