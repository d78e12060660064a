package timelinetypes

/**
 * What a timeline row shows: a match event (score, sanction, substitution, shoot-out kick) or a period mark.
 */
enum class TimelineEventType {
    FIRST_HALF,
    SECOND_HALF,
    EXTRA_TIME,
    SHOOTOUT,
    FIRST_HALF_START_PERIOD,
    FIRST_HALF_END_PERIOD,
    SECOND_HALF_START_PERIOD,
    SECOND_HALF_END_PERIOD,
    SHOOTOUT_PERIOD_START,
    POST_MATCH,
    SCORE_GOAL,
    OWN_GOAL,
    SCORE_TRY,
    SCORE_DROP,
    SCORE_CONVERSION,
    SCORE_PENALTY,
    SCORE_PENALTY_TRY,
    SANCTION_YELLOW_CARD,
    SANCTION_RED_CARD,
    SANCTION_DOUBLE_CARD,
    SUBSTITUTION,
    PLAYER_ON,
    PENALTY_SHOOT_OUT_GOAL,
    PENALTY_SHOOT_OUT_MISSED,
}
