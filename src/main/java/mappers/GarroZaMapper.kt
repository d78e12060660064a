/*
 * Converts a GarroZaDto and its parts into domain models, replacing each missing value with a
 * default instead of passing null on. toStatsModel builds the StatsDto by mapping standings,
 * evolution standings, team stats and player stats, handing team stats to toTeamStats and the
 * nested objects to imported mappers such as toGroup, toTeam, toModel and toPlayerInfo.
 * toPlayerStatsRow then flattens one PlayerStatDto into a CommonPlayer row. These functions keep
 * no state, and the order in which they are called does not matter.
 */
package mappers

import app.content.model.CommonPlayer
import app.content.model.Image
import app.content.model.Thumbnails
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.teamstats.EvolutionStandings
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.teamstats.Group
import classification.LegendEntry
import classification.QualifyInfo
import playerdetail.Gender
import playerdetail.PreferredFoot
import app.mappers3.ModelMappers.toGroup
import app.navigation.ComparatorNavigation
import garroza.modules.statValue
import app.mapping.toPlayerInfo
import app.mapper2.toTeamMatch as toTeam
import app.domain.player.PlayerInfo
import rugby.RugbyTeamMatch as Team
import stats.PlayerStatDto
import stats.PlayerStatsDto2
import ri.StandingsRow
import ri.StatsDto
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto

/**
 * Null lists become empty lists, and each null scalar in a row becomes 0 or 0f. For example, a row
 * with played null and points 12.5f maps to played 0 and points 12.5f. Missing nested objects get
 * placeholders built from empty strings, so the callers always receive a full object.
 */
fun GarroZaDto.toStatsModel(): StatsDto {
    // The placeholder ComparatorNavigation used for missing teamStats has the same arguments as
    // the one in toTeamStats. The two have to be changed together to stay alike. The stats and
    // competitionStats fallbacks are a bare Any().
    return StatsDto(
        standings = standings?.map { s ->
            StandingsRow(
                id = s.id.orEmpty(),
                group = s.group?.toGroup() ?: Group("", "", "", null),
                team = s.team?.toTeam() ?: Team(
                    "", "", "", "", "", "", "",
                    Image("", "", "", "", Thumbnails("", "")),
                    "", "", emptyList(), false, "", "", "", "", "", null, false
                ),
                played = s.played ?: 0,
                points = s.points ?: 0f,
                won = s.won ?: 0,
                drawn = s.drawn ?: 0,
                lost = s.lost ?: 0,
                goalsFor = s.goalsFor ?: 0,
                goalsAgainst = s.goalsAgainst ?: 0,
                goalDifference = s.goalDifference ?: 0,
                position = s.position ?: 0,
                previousPosition = s.previousPosition ?: 0,
                qualify = s.qualify?.toQualifyInfo() ?: QualifyInfo("", "", "", ""),
                qualifyMethod = s.qualifyMethod?.toQualifyInfo() ?: QualifyInfo("", "", "", ""),
                caption = s.caption?.toLegendEntry() ?: LegendEntry("", "", ""),
            )
        } ?: emptyList(),

        evolutionStandings = evolutionStandings?.map {
            // A missing gameweek becomes a Gameweek with empty strings, zero and a round that has
            // no entries. A missing position or points becomes 0 or 0f.
            EvolutionStandings(
                gameweek = it.gameweek?.toModel() ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
                position = it.position ?: 0,
                points = it.points ?: 0f,
            )
        } ?: emptyList(),

        teamStats = teamStats?.toTeamStats() ?: PlayerStatsDto2(
            "",
            ComparatorNavigation(
                "", "", "",
                Image("", "", "", "", Thumbnails("", "")),
                Gender("", "", ""),
                "", false, true, "", "", "", false, emptyList(), "", "", false, "", emptyList(), "", null
            ),
            Any()
        ),

        playerStats = playerStats?.map { ps ->
            PlayerStatDto(
                player = ps.player?.toPlayerInfo() ?: PlayerInfo(
                    "", "", "", "",
                    PreferredFoot("", ""),
                    "", "",
                    ps.player?.image?.let { s_2.l(it) } ?: Image.empty(),
                    false
                ),
                stats = ps.stats ?: Any()
            )
        } ?: emptyList(),

        competitionStats = competitionStats ?: Any()
    )
}

/**
 * The id falls back to an empty string, and a missing competition gets the shared placeholder
 * ComparatorNavigation. The stats object is passed through as is, or replaced with Any() when it
 * is null.
 */
fun TeamStatsDto.toTeamStats(): PlayerStatsDto2 {
    return PlayerStatsDto2(
        id = id.orEmpty(),
        competition = competition?.toModel() ?: ComparatorNavigation(
            "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            Gender("", "", ""),
            "", false, true, "", "", "", false, emptyList(), "", "", false, "", emptyList(), "", null
        ),
        stats = stats ?: Any()
    )
}

/**
 * Each image field gets the photo, or the player image resolved at LARGE size when the photo is
 * empty. Each name field gets the name, or the nickname when the name is empty. Both counts go
 * through toInt before toString, so a floating value such as 3.7 ends up as "3". The teamImage and
 * position fields are always left empty.
 */
fun PlayerStatDto.toPlayerStatsRow(): CommonPlayer {

    // Only the id is read with orEmpty. The photo and name are checked with isEmpty directly.
    return CommonPlayer(
        id = player.id.orEmpty(),
        imagePlayerSquad = if (player.photo.isEmpty()) resolveImageUrlForSize(player.image, WallpaperSize.LARGE)
            else player.photo,
        imagePlayer = if (player.photo.isEmpty()) resolveImageUrlForSize(player.image, WallpaperSize.LARGE)
            else player.photo,
        name = if (player.name.isEmpty()) player.nickname else player.name,
        nickname = if (player.name.isEmpty()) player.nickname else player.name,
        teamImage = "",
        position = "",
        recoveries = stats.statValue("recoveries").toInt().toString(),
        goals = stats.statValue("goals").toInt().toString(),
        isClickable = player.isClickable,
    )
}
