package timeline.components

/**
 * The result of a penalty shoot-out kick.
 */
enum class MatchEventType {
    GOAL,
    MISSED,
}
