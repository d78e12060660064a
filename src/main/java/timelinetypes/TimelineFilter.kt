package timelinetypes

/**
 * The groups a timeline is split into: by period, or by kind of event.
 */
enum class TimelineFilter {
    FIRST_HALF,
    SECOND_HALF,
    POST_MATCH,
    SHOOT_OUT,
    POINTS,
    CARDS,
    SUBSTITUTION,
}
