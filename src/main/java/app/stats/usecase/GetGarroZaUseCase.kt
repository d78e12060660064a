/*
 * Fetches a team's stats widget from FootballRepository, optionally filtered to one competition.
 * It either returns the widget raw or maps it into a StatsDto of player stats and classification
 * rows. Both entry points build the filter the same way and catch every Throwable from the call.
 * They log it, wrap it as an AppError failure, then log that failure's default domain error before
 * returning. The private mappers replace missing DTO fields with empty strings, zeros, false or
 * placeholder objects.
 */
package app.stats.usecase

import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import app.content.model.Image
import app.content.model.Thumbnails
import app.domain.player.PlayerInfo
import app.format.logMessage
import app.mappers3.ModelMappers.toGroup
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.teamstats.Group
import classification.ClassificationItem
import classification.LegendEntry
import classification.QualifyInfo
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.garroza.StandingsDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import games.ClassificationTeam
import garroza.StatsDto
import mappers.toCaption
import mappers.toQualify
import playerdetail.PreferredFoot
import stats.PlayerStatDto

/**
 * A football team's stats widget in a competition: the standings of the team's own group and the
 * statistics of its players, from the client's or the master data ([mode]).
 */
class GetGarroZaUseCase(
    private val repository: FootballRepository,
) {
    /**
     * teamId is used twice: once for the request and once in toStats to pick the team's group.
     */
    suspend operator fun invoke(teamId: String, mode: String?, competition: String?): Result<AppError, StatsDto> {
        // The mapping runs inside the try, so an exception while converting the DTO also becomes a
        // Failure instead of escaping.
        val result: Result<AppError, StatsDto> = try {
            // A blank competition adds no filter.
            val filters = if (!competition.isNullOrEmpty()) listOf(FilterDto("competition", value = competition)) else emptyList()
            Result.Success(repository.getTeamGarroZa(teamId, mode, encodeQueryMap(filters)).toStats(teamId))
        } catch (t: Throwable) {
            // The throwable is logged at debug level before ErrorMapper turns it into the
            // failure's AppError.
            AppLogger.d(t)
            Result.Failure(ErrorMapper.fromThrowable(t))
        }
        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Result.Failure -> logMessage(ErrorMapper.toDomainDefaultError(result.error))
            is Result.Success -> result.value
        }.exhaustive
        return result
    }

    /** The team's stats widget as the server sends it, for the modules that read it whole; failures are logged. */
    suspend fun widget(teamId: String, mode: String?, competition: String?): Result<AppError, GarroZaDto> {
        // Makes the same request with the same error handling as invoke, but skips toStats, so no
        // group filtering or defaulting is applied.
        val result: Result<AppError, GarroZaDto> = try {
            val filters = if (!competition.isNullOrEmpty()) listOf(FilterDto("competition", value = competition)) else emptyList()
            Result.Success(repository.getTeamGarroZa(teamId, mode, encodeQueryMap(filters)))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Result.Failure(ErrorMapper.fromThrowable(t))
        }
        if (result is Result.Failure) logMessage(ErrorMapper.toDomainDefaultError(result.error))
        return result
    }

    private fun GarroZaDto.toStats(teamId: String): StatsDto {
        // Keep only the standings of the team's own group
        val group = standings?.firstOrNull { it.team?.id == teamId }?.group
        // When the team is found, only rows of its group remain; for example, a team in group A
        // keeps only group A rows. When the team is absent or its group is null, all rows stay,
        // and null standings give an empty list. A non-null group also proves standings is
        // non-null, so filter can be called directly.
        val rows = if (group != null) standings.filter { it.group == group } else standings.orEmpty()
        // mapNotNull drops stat entries without a player. Missing player fields become empty
        // strings or false, and the preferred foot is always empty. A missing image falls back to
        // one built around imageMainUrl.
        return StatsDto(
            players = playerStats.orEmpty().mapNotNull { stat ->
                stat.player?.let { player ->
                    PlayerStatDto(
                        PlayerInfo(
                            id = player.id.orEmpty(),
                            positionId = player.position?.id.orEmpty(),
                            name = player.name.orEmpty(),
                            nickname = player.nickname.orEmpty(),
                            preferredFoot = PreferredFoot("", ""),
                            playerMaster = player.playerMaster.orEmpty(),
                            slug = player.slug.orEmpty(),
                            image = player.image?.let { s_2.l(it) } ?: Image("", "", "", player.imageMainUrl.orEmpty(), Thumbnails("", "")),
                            isClickable = player.isClickable ?: false,
                        ),
                        stat.stats ?: emptyMap<String, Any>()
                    )
                }
            },
            items = rows.map { it.toClassificationItem() },
        )
    }

    /**
     * Every nullable count defaults to 0 (points to 0f), so an incomplete row still maps. The
     * gameweek is always an empty placeholder, and group, qualify and caption fall back to empty
     * objects when absent.
     */
    private fun StandingsDto.toClassificationItem(): ClassificationItem = ClassificationItem(
        goalDifference = goalDifference ?: 0,
        gameweek = Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
        group = group?.toGroup() ?: Group("", "", "", null),
        qualify = qualify?.let { toQualify(it) } ?: QualifyInfo("", "", "", ""),
        caption = caption?.let { toCaption(it) } ?: LegendEntry("", "", ""),
        team = team.toClassificationTeam(),
        id = id.orEmpty(),
        played = played ?: 0,
        points = points ?: 0f,
        won = won ?: 0,
        drawn = drawn ?: 0,
        lost = lost ?: 0,
        goalsFor = goalsFor ?: 0,
        goalsAgainst = goalsAgainst ?: 0,
        position = position ?: 0,
        previousPosition = previousPosition ?: 0
    )

    /**
     * The receiver is nullable, so a standings row without a team still yields a
     * ClassificationTeam with empty strings and false flags.
     */
    private fun TeamMatchDto?.toClassificationTeam(): ClassificationTeam = ClassificationTeam(
        id = this?.id.orEmpty(),
        teamMaster = this?.teamMaster.orEmpty(),
        name = this?.name.orEmpty(),
        shortName = this?.shortName.orEmpty(),
        nickname = this?.nickname.orEmpty(),
        displayName = this?.displayName.orEmpty(),
        slug = this?.slug.orEmpty(),
        image = this?.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        shield = this?.shield.orEmpty(),
        streakGame = this?.streakGame.orEmpty(),
        ownTeam = this?.ownTeam ?: false,
        webPageUrl = this?.webPageUrl.orEmpty(),
        facebookUrl = this?.facebookUrl.orEmpty(),
        twitterUrl = this?.twitterUrl.orEmpty(),
        instagramUrl = this?.instagramUrl.orEmpty(),
        colorAccent = this?.colorAccent.orEmpty(),
        isClickable = this?.isClickable ?: false
    )
}
