package app.mappers

import app.content.toNestedFloatMap
import app.rugby.position.Player
import app.rugby.position.Player.Substitution
import app.rugby.position.Player2
import app.rugby.position.RugbyPosition
import rugby.PlayerRole
import rugby.RugbyLineupPlayer
import rugby.player.image.PlayerImage

/**
 * The statistics a line-up player starts with before any are loaded: [values] as a nested float
 * map (an empty map gives an empty one).
 */
fun toNestedFloatMapPlaceholder(values: Map<String, Any?>): Map<String, Map<String, Float?>>? =
    toNestedFloatMap(values)

/**
 * The line-up list row's player: like the other toSquadPlayer, but with the card badge the row
 * shows ([card]: one badge, a double card for two or more) as the player's status, and whether the
 * player scored. The one badge stands for all [cards]. A null captain flag counts as not captain;
 * the role is always PLAYER.
 */
fun RugbyLineupPlayer.toSquadPlayer(
    position: RugbyPosition,
    image: PlayerImage.PlayerUrlImage,
    captain: Boolean?,
    substitutions: ArrayList<Substitution>,
    isScorer: Boolean,
    card: Player2.Card?,
    cards: List<Player2.Card>?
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
        status = card?.let { Player.CardEntry(Player.CardEntry.CardType.valueOf(it.type.name), it.minute) },
        events = emptyList(),
        substitutions = substitutions,
        scoreToInsert = null,
        isStarting = false,
        role = PlayerRole.PLAYER,
        floatValues = toNestedFloatMap(emptyMap<String, Float>()),
        isScorer = isScorer
    )
}
