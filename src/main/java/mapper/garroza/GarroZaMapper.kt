/*
 * Converts the remote GarroZa payload into the RugbyGarroZa domain model. Most absent fields are
 * replaced with an empty string, zero, false, an empty list or a placeholder object. The public
 * extension builds standings, evolution standings, player stats and competition stats. It hands
 * each standings row to the private positional mapper below, which also builds a TeamCommon from
 * the nested team. Nested gameweek, round and group objects are built inline, and image fields
 * pass through s_2.l before use.
 */
package mapper.garroza

import app.content.toNestedFloatMap
import app.format.resolveImageUrlForSize
import app.mapping.toCaptionItem
import app.mapping.toQualifyItem
import app.mapping3.toGroup
import app.mappers3.toColorPalette
import app.teamstats.EvolutionStandings
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.teamstats.Group
import app.common.model.TeamCommon
import app.common.model.GenderCommon
import app.content.model.CommonPlayer
import app.content.model.CommonStandingsItem
import app.content.model.Image
import app.content.model.Thumbnails
import app.content.model.WallpaperSize
import app.venue.Venue
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.garroza.StandingsDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import rugby.RugbyGarroZa

/**
 * Each top-level list that is null in the DTO becomes an empty list, and a null competitionStats
 * becomes a bare Any() instance. For each player, name prefers the nickname, then the name, and
 * only then joins first and last name with a space. Position prefers singularName over name, and
 * both image fields are resolved at WallpaperSize.SMALL. Stats keep only inner entries whose value
 * is non-null, so an inner map {a=1.0, b=null} becomes {a=1.0}. Stats stays null when
 * toNestedFloatMap returns null.
 */
fun GarroZaDto.toGarroZaDomain(): RugbyGarroZa {
    return RugbyGarroZa(
        standings = standings?.map { it.toCommonStandingsItem() } ?: emptyList(),
        evolutionStandings = evolutionStandings?.map { stat ->
            EvolutionStandings(
                gameweek = stat.gameweek?.let {
                    // A missing gameweek becomes a placeholder with empty strings, week 0 and an
                    // empty round. A present gameweek with no round gets the same empty round, and
                    // missing groups become an empty list. Position defaults to 0 and points to
                    // 0.0f.
                    Gameweek(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        shortName = it.shortName ?: "",
                        week = it.week ?: 0,
                        round = it.round?.let { round ->
                            GameWeekRound(
                                id = round.id ?: "",
                                name = round.name ?: "",
                                type = round.type ?: "",
                                groups = round.groups?.map { group ->
                                    Group(
                                        id = group.id ?: "",
                                        name = group.name ?: "",
                                        letter = group.letter ?: "",
                                        position = group.position ?: 0,
                                    )
                                } ?: emptyList()
                            )
                        } ?: GameWeekRound("","","",emptyList())
                    )
                } ?: Gameweek("", "", "", 0, GameWeekRound(
                    "","","",emptyList()
                )),
                position = stat.position ?: 0,
                points = stat.points ?: 0.0f
            )
        } ?: emptyList(),
        playerStats = playerStats?.map { stat ->
            CommonPlayer(
                id = stat.player?.id ?: "",
                imagePlayerSquad = stat.player?.image?.let { s_2.l(it) }?.resolveImageUrlForSize(WallpaperSize.SMALL) ?: "",
                imagePlayer =  stat.player?.image?.let { s_2.l(it) }?.resolveImageUrlForSize(WallpaperSize.SMALL) ?: "",
                name = stat.player?.nickname ?: stat.player?.name ?: "${stat.player?.firstName} ${stat.player?.lastName}",
                nickname = stat.player?.nickname ?: "",
                teamImage = "",
                position = stat.player?.position?.singularName ?: stat.player?.position?.name ?: "",
                stats = stat.stats.toNestedFloatMap()?.mapValues { (_, values) -> values.mapNotNull { (k, v) -> v?.let { k to it } }.toMap() }
            )
        } ?: emptyList(),
        competitionStats = competitionStats ?: Any(),
    )
}

/**
 * Arguments are positional, so their order must match the CommonStandingsItem and TeamCommon
 * constructors; reordering a parameter there would shift these values wherever the types still
 * line up. Played, points, won, drawn, lost, goals, goal difference, position and previous
 * position pass through unchanged, and slots with no source in the payload get null. TeamCommon is
 * built only when team is present. Its absent strings become empty, a missing image becomes an
 * all-empty Image, and ownTeam and isClickable default to false.
 */
private fun StandingsDto.toCommonStandingsItem(): CommonStandingsItem {
    return CommonStandingsItem(
        id ?: "",
        null,
        group?.toGroup(),
        qualify?.toQualifyItem(),
        qualifyMethod?.toQualifyItem(),
        caption?.toCaptionItem(),
        team?.let { team ->
            // Team data the standings payload doesn't carry is left empty.
            TeamCommon(
                team.id ?: "",
                team.name ?: "",
                team.shortName ?: "",
                team.nickname ?: "",
                team.displayName ?: "",
                "",
                "",
                Venue("", "", ""),
                "",
                team.shield ?: "",
                team.slug ?: "",
                team.shieldUrl ?: "",
                team.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
                team.teamMaster ?: "",
                null,
                GenderCommon("", "", ""),
                Image("", "", "", "", Thumbnails("", "")),
                team.streakGame?.map { it } ?: emptyList(),
                emptyList(),
                team.webPageUrl ?: "",
                team.facebookUrl ?: "",
                team.twitterUrl ?: "",
                team.instagramUrl ?: "",
                "",
                "",
                team.colorAccent ?: "",
                team.palette?.toColorPalette(),
                team.ownTeam ?: false,
                team.isClickable ?: false,
                emptyList(),
                "",
                "",
                "",
                "",
            )
        },
        played,
        points,
        won,
        drawn,
        lost,
        goalsFor,
        goalsAgainst,
        goalDifference,
        null,
        null,
        position,
        previousPosition,
        null,
        null,
        null,
    )
}
