package peltarel.clubs

import app.data.ClubEntry

// Forwards the team id only when the team is marked as clickable.
internal class ClubClickAction(
    private val club: ClubEntry?,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    /**
     * A missing club, a missing team or a team that is not clickable makes the click do nothing.
     */
    override fun invoke() {
        club
            ?.team
            ?.takeIf { it.clickable }
            ?.let { onClick(it.id) }
    }
}
