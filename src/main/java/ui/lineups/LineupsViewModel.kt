/*
 * Turns lineup entries and optional match events into the player models the line-ups screen draws.
 * buildLineupsState places one player per shirt number 1 to 15 into fixed formation slots, while
 * buildPlayerItems lists the entries not marked as starting. The card helpers look up card events
 * tied to an entry's player id; getCardBadge reduces them to one badge and getCardBadges keeps one
 * per event. The class holds no fields, so calls can come in any order.
 */
package ui.lineups

import androidx.lifecycle.ViewModel
import app.mappers.isPlayerScorer
import app.mappers.substitutionsOf
import app.mappers.toNestedFloatMapPlaceholder
import app.mappers.toPositionType
import lineups.RugbyLineupsData
import app.rugby.position.*
import rugby.PlayerRole
import rugby.RugbyEventKind
import rugby.RugbyEventsMatch
import rugby.RugbyLineupItem
import rugby.player.image.PlayerImage

class LineupsViewModel : ViewModel() {

    /**
     * The screen passes every non-manager entry for a side, starters and bench alike, so this
     * method does its own sorting and filtering.
     */
    fun buildLineupsState(
        ordered: List<RugbyLineupItem>,
        events: RugbyEventsMatch?
    ): RugbyLineupsData {

        // Lookup is by key, so the listing order of 8, 7 and 6 has no effect.
        val posMap : Map<Int,RugbyPosition> = mapOf(
            1 to LeftPropPosition,
            2 to HookerPosition,
            3 to RightPropPosition,
            4 to LeftLockPosition,
            5 to RightLockPosition,
            8 to NumberEightPosition,
            7 to OpenSideFlankerPosition,
            6 to BlindsideFlankerPosition,
            9 to ScrumHalfPosition,
            10 to FlyHalfPosition,
            11 to LeftWingPosition,
            12 to InsideCentrePosition,
            13 to OutsideCentrePosition,
            14 to RightWingPosition,
            15 to FullbackPosition
        )

        // Slots below are taken by list index, so this step orders the entries by shirt number and
        // they must run 1 to 15 with none missing; otherwise indexing throws. distinctBy keeps the
        // first entry per number, and numbers outside 1–15, such as bench numbers, are dropped.
        val players =
            ordered
                .sortedBy { it.shirtNumber }
                .distinctBy { it.shirtNumber }
                .mapNotNull { item ->
                    val position = posMap[item.shirtNumber] ?: return@mapNotNull null
                    // Unlike buildPlayerItems, the id is the lineup entry's own id rather than its
                    // player's, and the name is player.name rather than displayName(); a null
                    // captain flag counts as an ordinary player.
                    Player2(
                        id = item.id,
                        name = item.player.name,
                        position = position,
                        image = PlayerImage.PlayerUrlImage(item.player.imageUrl),
                        shirtNumber = item.shirtNumber.toString(),
                        type = if (item.captain == true) Player2.PlayerType.CAPTAIN else Player2.PlayerType.PLAYER,
                        substitutions = substitutionsOf(item, events),
                        isScorer = isPlayerScorer(item, events),
                        stats = null
                    )
                }

        // With the list complete, index i holds shirt i+1; e.g. players[7] is shirt 8, placed mid
        // back row.
        return RugbyLineupsData(
            forwardPlayers = RugbyLineupsData.RugbyForwardPlayers(
                frontRowPlayers = Triple(players[0], players[1], players[2]), // LHP, Hooker, RHP
                secondRowPlayers = Pair(players[3], players[4]),           // LL, RL
                backRowPlayers = Triple(players[5], players[7], players[6]) // 6, 8, 7
            ),
            backPlayers = RugbyLineupsData.RugbyBackPlayers(
                scrumHalfPlayer = players[8],             // 9
                flyHalfPlayer = players[9],             // 10
                insideCentrePlayer = players[11],                    // 12
                outsideCentrePlayer = players[12],                    // 13
                backThreePlayers = Triple(
                    players[10],                     // 11
                    players[14],                     // 15
                    players[13]                     // 14
                )
            )
        )
    }


    fun buildPlayerItems(
        starting: List<RugbyLineupItem>,
        events: RugbyEventsMatch?
    ): ArrayList<Player2> {
        // Keeps only entries whose starting flag is false, in input order.
        val subs = starting.filter { !it.starting }

        // Card and rating stay null, role is always PLAYER, and stats gets a placeholder built
        // from an empty map.
        return ArrayList(
            subs.map { item ->
                Player2(
                    id = item.player.id,
                    name = item.player.displayName(),
                    position = toPositionType(item.shirtNumber),
                    image = PlayerImage.PlayerUrlImage(item.player.imageUrl),
                    shirtNumber = item.shirtNumber.toString(),
                    type = if (item.captain == true) Player2.PlayerType.CAPTAIN else Player2.PlayerType.PLAYER,
                    card = null,
                    substitutions = substitutionsOf(item, events),
                    rating = null,
                    isScorer = isPlayerScorer(item, events),
                    role = PlayerRole.PLAYER,
                    stats = toNestedFloatMapPlaceholder(emptyMap())
                )
            }
        )
    }


    // ── Helpers de cartón ──────────────────────────────────────────────────────────────────

    fun getCardBadge(
        item: RugbyLineupItem,
        events: RugbyEventsMatch?
    ): Player2.Card? {
        // Card events are matched by item.player.id; null events or data gives null, as does a
        // player with no card events.
        val cards = events?.data?.filter { it.type?.type == RugbyEventKind.CARD.type }
        val cardEvents = cards?.filter { it.relatedPlayer?.playerId == item.player.id }
        return when {
            // Two or more cards collapse into one DOUBLE_CARD carrying the first matching event's
            // minute; e.g. cards at 20 and 60, listed in that order, give DOUBLE_CARD at "20".
            cardEvents != null && cardEvents.size > 1 -> Player2.Card(
                type = Player2.Card.CardType.DOUBLE_CARD,
                minute = cardEvents[0].minute.toString()
            )

            // A single card becomes red or yellow by its qualification; any other, including
            // SECOND_YELLOW, which getCardBadges does map, yields no badge.
            cardEvents != null && cardEvents.size == 1 -> when (cardEvents[0].qualificationType?.type) {
                RugbyEventKind.RED.type -> Player2.Card(
                    type = Player2.Card.CardType.RED_CARD,
                    minute = cardEvents[0].minute.toString()
                )

                RugbyEventKind.YELLOW.type -> Player2.Card(
                    type = Player2.Card.CardType.YELLOW_CARD,
                    minute = cardEvents[0].minute.toString()
                )

                else -> null
            }

            else -> null
        }
    }

    fun getCardBadges(
        item: RugbyLineupItem,
        events: RugbyEventsMatch?
    ): List<Player2.Card>? {
        // Returns null only when events or its data is null; a player without cards gets an empty
        // list.
        val cards = events?.data?.filter { it.type?.type == RugbyEventKind.CARD.type }
        val cardEvents = cards?.filter { it.relatedPlayer?.playerId == item.player.id }
            ?: return null

        // One badge per matching event in data order, with SECOND_YELLOW shown as DOUBLE_CARD;
        // events with an unknown or null qualification are dropped.
        return cardEvents.map { event ->
            when (event.qualificationType?.type) {
                RugbyEventKind.RED.type -> Player2.Card(Player2.Card.CardType.RED_CARD, event.minute.toString())
                RugbyEventKind.YELLOW.type -> Player2.Card(Player2.Card.CardType.YELLOW_CARD, event.minute.toString())
                RugbyEventKind.SECOND_YELLOW.type -> Player2.Card(Player2.Card.CardType.DOUBLE_CARD, event.minute.toString())
                else -> null
            }
        }.filterNotNull()
    }
}
