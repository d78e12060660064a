package matchevents

/**
 * The kinds of football match event the timeline reads, by the code the content server sends.
 */
enum class EventType(private val code: String) {
    GOAL("Goal"),
    OWNGOAL("OwnGoal"),
    CARD("Card"),
    PERIOD_START("PeriodStart"),
    PERIOD_END("PeriodEnd"),
    SHOOT_MISSED("ShotMissed"),
    PENALTY("Penalty"),
    PLAYER_ON("PlayerOn"),
    PLAYER_OFF("PlayerOff");

    fun code(): String = code
}
