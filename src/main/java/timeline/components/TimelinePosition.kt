package timeline.components

/**
 * Where a timeline mark sits in its column: MIDDLE joins the marks above and below, BOTTOM only the one above.
 */
enum class TimelinePosition {
    NONE,
    MIDDLE,
    BOTTOM,
}
