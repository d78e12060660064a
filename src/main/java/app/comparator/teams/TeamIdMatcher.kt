package app.comparator.teams

import app.football.squad.Team

/**
 * Devuelve `true` si el equipo evaluado coincide con el identificador del
 * equipo proporcionado.
 */
class TeamIdMatcher(private val team: Team) : (Team) -> Boolean {
    /**
     * Matches on id alone and ignores every other Team field.
     */
    override fun invoke(team: Team): Boolean = team.id == this.team.id
}
