package app.rugby.position

import playerdetail.Nationality
import rugby.FieldPosition
import rugby.PlayerRole
import rugby.player.image.PlayerImage

/**
 * A player of a rugby squad as its cards and rows show it (the squad's SquadPlayer); built from the
 * squad endpoint's PlayerDto. A match line-up's player is the same class, built through the second
 * constructor, with its captaincy, card, substitutions and scoring set.
 */
data class Player2(
    val id: String,
    val name: String,
    val positionType: RugbyPosition,
    val photo: PlayerImage,
    val position: String?,
    val playerPhoto: PlayerPhoto = PlayerPhoto("", ""),
    val nationality: Nationality = Nationality("", "", ""),
    val stats: Map<String, Map<String, Float?>>?,
    val roleType: PlayerRole,
    val fieldPosition: FieldPosition?,
    val shirtNumber: Int? = null,
    val type: PlayerType = PlayerType.PLAYER,
    val card: Card? = null,
    val substitutions: List<Player.Substitution>? = null,
    val rating: String? = null,
    val isScorer: Boolean = false
) {
    /**
     * A player of a match line-up (a pitch slot or the bench): the place in the fifteen, the shirt
     * number as text, captaincy, card, substitutions and whether the player scored.
     */
    constructor(
        id: String,
        name: String,
        position: RugbyPosition,
        image: PlayerImage,
        shirtNumber: String,
        type: PlayerType,
        card: Card? = null,
        substitutions: List<Player.Substitution>?,
        rating: String? = null,
        isScorer: Boolean,
        role: PlayerRole = PlayerRole.PLAYER,
        stats: Map<String, Map<String, Float?>>?
    ) : this(
        id = id, name = name, positionType = position, photo = image, position = null, stats = stats,
        roleType = role, fieldPosition = null, shirtNumber = shirtNumber.toIntOrNull(), type = type,
        card = card, substitutions = substitutions, rating = rating, isScorer = isScorer
    )

    /** Whether the player captains the side in a line-up. */
    enum class PlayerType { CAPTAIN, PLAYER }

    /** The player's picture, as the pitch view shows it. */
    val image: PlayerImage get() = photo

    /** The shirt number as the pitch view's chip shows it (empty when there is none). */
    val number: String get() = shirtNumber?.toString().orEmpty()

    /** The player's role in the squad (player, coaching or medical staff). */
    val role: PlayerRole get() = roleType

    /** What the squad lists group the player under: the position (or staff role) text. */
    val qualifier: String get() = position.orEmpty()

    /** A card a player is shown. */
    data class Card(val type: CardType, val minute: String) {
        /** The card's colour: its comment icon and its title. */
        enum class CardType(@androidx.annotation.DrawableRes private val icon: Int, @androidx.annotation.StringRes private val titleResId: Int) {
            YELLOW_CARD(com.weldaria.maker.common.R.drawable.yellow_card, com.weldaria.maker.common.R.string.yellow_cards),
            RED_CARD(com.weldaria.maker.common.R.drawable.red_card, com.weldaria.maker.common.R.string.red_cards),
            // A second yellow sends the player off: it shows as a red card.
            DOUBLE_CARD(com.weldaria.maker.common.R.drawable.red_card, com.weldaria.maker.common.R.string.red_cards);

            fun getIcon(): Int = icon

            fun getTitleResId(): Int = titleResId
        }
    }

    /** The shield of the player's team (none when the team has no image), as card A shows it. */
    val shield: PlayerImage?
        get() = playerPhoto.teamImage.takeIf { it.isNotEmpty() }?.let { PlayerImage.PlayerUrlImage(it) }

    /** The large picture of card B: the player's photo. */
    val cover: PlayerImage get() = photo

    /** The player's team as the photo card shows it. */
    data class PlayerPhoto(
        val nameTeam: String,
        val teamImage: String
    )
}
