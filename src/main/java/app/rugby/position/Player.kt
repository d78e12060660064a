package app.rugby.position

import app.ui.substitution.SubstitutionType
import rugby.PlayerRole
import rugby.RugbyEvent
import rugby.RugbyEventKind
import rugby.player.image.PlayerImage

/**
 * A player of a match line-up: place in the fifteen, captaincy, card status, the match's events and
 * substitutions for the player. Built from a line-up entry (app.mappers' toSquadPlayer).
 */
data class Player(
    val id: String,
    val name: String,
    val number: String?,
    val statistics: Map<String, Map<String, Float?>>?,
    val position: RugbyPosition,
    val image: PlayerImage,
    val timeOnField: String,
    val cardRole: CardRole,
    val status: Status?,
    val events: List<RugbyEvent>,
    val substitutions: List<Substitution>,
    val scoreToInsert: String?,
    val isStarting: Boolean,
    val role: PlayerRole,
    val floatValues: Map<String, Map<String, Float?>>?,
    val isScorer: Boolean = false
) {
    /** The player's id, as the line-up rows pass it on a click. */
    val playerId: String get() = id

    /** The player's photo. */
    val photo: PlayerImage get() = image

    /** The name the line-up rows show. */
    val displayName: String get() = name

    /** Whether the line-up marks the player as a scorer, or one of the player's match events is a try. */
    val scoredTry: Boolean? get() = isScorer || events.any { it.player.type == RugbyEventKind.TRY.type }

    /** The cards shown to the player (the card of [status], if it is one). */
    val cards: List<CardEntry?>? get() = listOfNotNull(status as? CardEntry)

    /** Whether the player captains the side. */
    enum class CardRole { CAPTAIN, PLAYER }

    /** What the line-up shows about the player's discipline; a card is one such status. */
    sealed interface Status

    /** A card shown to the player, with the minute it was shown. */
    data class CardEntry(val type: CardType, val minute: String) : Status {
        enum class CardType { RED_CARD, YELLOW_CARD, DOUBLE_CARD }
    }

    /** A substitution of the player: coming on or going off, and the minute as its label. */
    data class Substitution(val icon: SubstitutionType, val label: String) {
        /** The direction of the substitution, as the pitch view reads it. */
        val type: SubstitutionType get() = icon
    }
}
