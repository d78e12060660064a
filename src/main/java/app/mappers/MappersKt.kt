/*
 * Converts remote lineup, comment-feed, player, position and team DTOs into rugby domain models,
 * replacing absent fields with empty strings, zero, false or placeholder objects. Lineup data
 * flows from toLineup through toLineupItem and toPlayer into toPosition, while toComments builds
 * one RugbyEvent per comment item and reuses toPlayer and toTeam. isPlayerScorer and
 * substitutionsOf scan a match's events for one lineup item by comparing the item's player id with
 * each event's playerMaster. toSquadPlayer then builds the screen-level Player from a lineup
 * player and values the caller has already worked out.
 */
package app.mappers

import app.mappers3.ModelMappers.toColorPalette
import app.content.model.Image
import app.content.model.Thumbnails
import app.content.toNestedFloatMap
import app.mapper2.toEventType
import app.mapper2.toPeriod
import app.rugby.position.BlindsideFlankerPosition
import app.rugby.position.FlyHalfPosition
import app.rugby.position.FullbackPosition
import app.rugby.position.HookerPosition
import app.rugby.position.InsideCentrePosition
import app.rugby.position.LeftLockPosition
import app.rugby.position.LeftPropPosition
import app.rugby.position.LeftWingPosition
import app.rugby.position.NumberEightPosition
import app.rugby.position.OpenSideFlankerPosition
import app.rugby.position.OutsideCentrePosition
import app.rugby.position.Player
import app.rugby.position.Player.Status
import app.rugby.position.Player.Substitution
import app.rugby.position.RightLockPosition
import app.rugby.position.RightPropPosition
import app.rugby.position.RightWingPosition
import app.rugby.position.RugbyPosition
import app.rugby.position.ScrumHalfPosition
import app.ui.substitution.SubstitutionType
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import app.content.model.CommonPeriod as MatchPeriod
import rugby.RugbyPosition as PlayerPosition
import rugby.PlayerRole
import rugby.RugbyEvent
import rugby.RugbyEventKind
import rugby.RugbyEventList
import rugby.RugbyEventType
import rugby.RugbyEventsMatch
import rugby.RugbyEventsType
import rugby.RugbyLineup
import rugby.RugbyLineupItem
import rugby.RugbyLineupPlayer
import rugby.RugbyPreferredFoot
import rugby.RugbyTeamMatch
import rugby.player.image.PlayerImage

/**
 * Returns true when any GOAL or TRY event names this lineup item's player as its related player,
 * matching the event's playerMaster against the player's id rather than the player's own
 * playerMaster.
 */
fun isPlayerScorer(
    player: RugbyLineupItem,
    events: RugbyEventsMatch?
): Boolean {
    // A null events object or null data list gives false. For example, a TRY with related
    // playerMaster "p7" and a lineup player id "p7" gives true, while a card event alone gives
    // false.
    return events?.data
        ?.filter { event ->
            event.type?.type == RugbyEventKind.GOAL.type ||
                    event.type?.type == RugbyEventKind.TRY.type
        }?.any { event ->
            event.relatedPlayer?.playerMaster == player.player.id
        } ?: false
}

// Maps a formation place (1-15) to its rugby position; anything else falls back to the left prop.
fun toPositionType(type: Int?): RugbyPosition {
    return when (type) {
        1 -> LeftPropPosition
        2 -> HookerPosition
        3 -> RightPropPosition
        4 -> LeftLockPosition
        5 -> RightLockPosition
        6 -> BlindsideFlankerPosition
        7 -> OpenSideFlankerPosition
        8 -> NumberEightPosition
        9 -> ScrumHalfPosition
        10 -> FlyHalfPosition
        11 -> LeftWingPosition
        12 -> InsideCentrePosition
        13 -> OutsideCentrePosition
        14 -> RightWingPosition
        15 -> FullbackPosition
        else -> LeftPropPosition
    }
}

/**
 * Collects one Substitution for each SUBSTITUTION event where the player is either the related or
 * the secondary player, keeping the events' order. For example, a player id "p4" that is related
 * in a minute-55 event and secondary in a minute-70 event yields an Outbound "55" entry and then
 * an Inbound "70" entry.
 */
fun substitutionsOf(
    player: RugbyLineupItem,
    events: RugbyEventsMatch?
): ArrayList<Substitution> {
    // A new list is returned even when events or data are null, so callers get an empty list
    // instead of null.
    val substitutions = arrayListOf<Substitution>()
    events?.data
        ?.filter { event ->
            event.type?.type == RugbyEventKind.SUBSTITUTION.type }
        ?.filter { event ->
            event.relatedPlayer?.playerMaster == player.player.id
                    || event.secondaryPlayer?.playerMaster == player.player.id
        }
        ?.forEach { event ->
            // The related player of a substitution event is the one leaving the field.
            val substitution = Substitution(
                if (event.relatedPlayer?.playerMaster == player.player.id) {
                    SubstitutionType.Outbound
                } else {
                    // This branch is reached only when the secondary player matches. If both
                    // players match, the related check runs first, so Outbound wins.
                    SubstitutionType.Inbound
                },
                event.minute.toString()
            )
            substitutions += substitution
        }
    return substitutions
}

/**
 * The event type goes into the field named player, the related player into homeTeam and the
 * secondary player into awayTeam. Missing ids, times and texts become empty strings, and both
 * scores pass through unchanged. A null data list yields an event list with no events.
 */
fun CommentsMatchDto.toComments(): RugbyEventList {
    return RugbyEventList(
        events = this.data?.map { item ->
            RugbyEvent(
                id = item.id ?: "",
                player = item.type?.toEventType() ?: RugbyEventsType("", "", ""),
                matchPeriod = item.period?.toPeriod() ?: MatchPeriod("", "", "", ""),
                homeTeam = item.relatedPlayer?.toPlayer(),
                awayTeam = item.relatedPlayerSecondary?.toPlayer(),
                minute = item.time ?: "",
                description = item.content ?: "",
                homeScore = item.homeScore,
                awayScore = item.awayScore,
                eventType = item.subtype?.let { RugbyEventType.typeMap[it] },
                team = item.team?.toTeam()
            )
        } ?: emptyList()
    )
}

/**
 * Each side is mapped on its own, so a missing home or away list becomes empty without affecting
 * the other side.
 */
fun LineupDto.toLineup(): RugbyLineup {
    return RugbyLineup(
        homeTeam = this.homeTeam?.map { item ->
            item.toLineupItem()
        } ?: emptyList(),
        awayTeam = this.awayTeam?.map { item ->
            item.toLineupItem()
        } ?: emptyList(),
        playerDisplayType = this.playerDisplayType ?: ""
    )
}

/**
 * The id comes from the nested player's id first, then the item's id, then "". A missing player is
 * replaced by a placeholder whose id is "", so the id checks in isPlayerScorer and substitutionsOf
 * look for "" for such items.
 */
fun LineupItemDto.toLineupItem(): RugbyLineupItem {
    return RugbyLineupItem(
        id = this.player?.id ?: this.id ?: "",
        player = this.player?.toPlayer() ?: RugbyLineupPlayer(
            id = "",
            playerMaster = "",
            name = "",
            firstName = "",
            lastName = "",
            nickname = "",
            preferredFoot = RugbyPreferredFoot(
                id = "",
                name = ""
            ),
            imageMainUrl = "",
            slug = "",
            image = Image("", "", "", "", Thumbnails("", "")),
            age = null,
            position = null,
            isClickable = false
        ),
        position = this.position ?: 0,
        shirtNumber = this.shirtNumber ?: 0,
        formationPlace = this.formationPlace ?: 0,
        starting = this.starting ?: false,
        captain = this.captain?: false,
        manager = this.manager ?: false
    )
}

/**
 * firstName, lastName, imageMainUrl and age are passed through as received, while every other text
 * field falls back to "".
 */
fun LineupPlayerDto.toPlayer(): RugbyLineupPlayer {
    return RugbyLineupPlayer(
        id = this.id ?: "",
        playerMaster = this.playerMaster ?: "",
        name = this.name ?: "",
        firstName = this.firstName,
        lastName = this.lastName,
        nickname = this.nickname ?: "",
        preferredFoot = this.preferredFoot?.let {
            // A missing preferred-foot object and missing fields inside it both end up as empty
            // strings.
            RugbyPreferredFoot(
                id = it.id ?: "",
                name = it.name ?: ""
            )
        } ?: RugbyPreferredFoot(
            id = "",
            name = ""
        ),
        imageMainUrl = this.imageMainUrl,
        slug = this.slug ?: "",
        image = this.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        age = this.age,
        position = this.position?.toPosition(),
        isClickable = this.isClickable ?: false
    )
}

/**
 * Every field gets a default, so a DTO with all fields null becomes position 0 with all texts
 * empty.
 */
fun PositionDto.toPosition(): PlayerPosition {
    return PlayerPosition(
        position = this.position ?: 0,
        id = this.id ?: "",
        name = this.name ?: "",
        singularName = this.singularName ?: "",
        shortName = this.shortName ?: "",
        type = this.type ?: "",
        fieldPosition = this.fieldPosition ?: ""
    )
}

/**
 * The caller supplies position, image, substitutions, status and events. This function sets
 * number, statistics and scoreToInsert to null, timeOnField to "" and role to PLAYER.
 */
fun RugbyLineupPlayer.toSquadPlayer(
    position: RugbyPosition,
    image: PlayerImage.PlayerUrlImage,
    captain: Boolean?,
    substitutions: ArrayList<Substitution>,
    isStarting: Boolean,
    status: Status,
    events: List<RugbyEvent>
): Player {
    return Player(
        id = this.id,
        name = this.name,
        number = null,
        statistics = null,
        position = position,
        image = image,
        timeOnField = "",
        cardRole = if (captain == true) Player.CardRole.CAPTAIN else Player.CardRole.PLAYER,
        status = status,
        events = events,
        substitutions = substitutions,
        scoreToInsert = null,
        isStarting = isStarting,
        role = PlayerRole.PLAYER,
        floatValues = toNestedFloatMap(emptyMap<String, Float>())
    )
}

/**
 * Applies the same defaults as the other mappers. streakGame becomes an empty list when missing,
 * and palette stays null when absent instead of getting a placeholder.
 */
fun TeamDto.toTeam(): RugbyTeamMatch {
    return RugbyTeamMatch(
        id = this.id ?: "",
        teamMaster = this.teamMaster ?: "",
        name = this.name ?: "",
        shortName = this.shortName ?: "",
        nickname = this.nickname ?: "",
        displayName = this.displayName ?: "",
        slug = this.slug ?: "",
        image = this.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        shield = this.shield ?: "",
        shieldUrl = this.shieldUrl ?: "",
        streakGame = this.streakGame ?: emptyList(),
        ownTeam = this.ownTeam ?: false,
        webPageUrl = this.webPageUrl ?: "",
        facebookUrl = this.facebookUrl ?: "",
        twitterUrl = this.twitterUrl ?: "",
        instagramUrl = this.instagramUrl ?: "",
        colorAccent = this.colorAccent ?: "",
        palette = this.palette?.toColorPalette(),
        isClickable = this.isClickable ?: false
    )
}
