/*
 * Converts a rugby competition skeleton DTO to its model. Each nullable part is mapped with the
 * mapper2 extensions, and a fixed empty value takes its place when the DTO has none. Rounds go
 * through the private toRound, which applies the same rule to their fields, groups, gameweeks and
 * current gameweek.
 */
package mapping

import app.fenlavel.model.RugbyCompetitionSkeleton
import app.mapper2.toCompetition
import app.mapper2.toEdition
import app.mapper2.toGameweek
import app.mapper2.toGroup
import app.mapper2.toSeason
import app.rugby.model.RugbyTeamEditionCurrent
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.RoundDto
import rugby.RugbyEdition
import rugby.RugbyGameWeekRound
import rugby.RugbyGameweek
import rugby.RugbyRound
import rugby.RugbySeason

/**
 * Maps a competition or edition skeleton of the rugby API to its model; each missing part becomes
 * an empty placeholder, so the skeleton never holds nulls.
 */
object CompetitionSkeletonMapper {

    /**
     * Declared as a getter, so each use builds a new empty gameweek: blank strings, 0, and a round
     * with no entries.
     */
    private val emptyGameweek get() = RugbyGameweek("", "", "", 0, RugbyGameWeekRound("", "", "", emptyList()))

    /**
     * A null rounds list gives an empty list. A missing competition takes the competition from
     * RugbyTeamEditionCurrent's default instance.
     */
    fun map(dto: CompetitionSkeletonDto): RugbyCompetitionSkeleton = RugbyCompetitionSkeleton(
        season = dto.season?.toSeason() ?: RugbySeason("", ""),
        edition = dto.edition?.toEdition() ?: RugbyEdition("", "", false),
        competition = dto.competition?.toCompetition() ?: RugbyTeamEditionCurrent.Defaults.create().competition,
        rounds = dto.rounds?.map { it.toRound() } ?: emptyList(),
        currentGameWeek = dto.currentGameweek?.toGameweek() ?: emptyGameweek
    )

    /**
     * A missing id, name or type becomes an empty string, and missing groups or gameweeks become
     * empty lists.
     */
    private fun RoundDto.toRound() = RugbyRound(
        id = id ?: "",
        name = name ?: "",
        type = type ?: "",
        groups = groups?.map { it.toGroup() } ?: emptyList(),
        gameweeks = gameweeks?.map { it.toGameweek() } ?: emptyList(),
        currentGameweek = currentGameweek?.toGameweek() ?: emptyGameweek
    )
}
