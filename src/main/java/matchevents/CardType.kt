package matchevents

/**
 * The detail of a match event: the colour of a card, an own goal, or a penalty scored or missed.
 */
enum class CardType(private val code: String) {
    OWN_GOAL("OwnGoal"),
    YELLOW_CARD("YellowCard"),
    RED_CARD("RedCard"),
    SECOND_YELLOW("SecondYellowCard"),
    SCORED("Scored"),
    MISSED("Missed");

    fun code(): String = code
}
