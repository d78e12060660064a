package timeline.components

/**
 * The labels a MatchState tag shows between timeline events.
 */
enum class MatchStateType {
    KICK_OFF,
    HALF_TIME,
    FULL_TIME,
    SUBSTITUTION,
    CARDS,
    POINTS,
    EXTRA_TIME,
    PENALTY_SHOOTOUT,
    SHOOTOUT_PERIOD_START,
    GOALS,
}
