package app.ui.stats

/**
 * The layout variant of the stats module: A, B and C for the team stats drawer, MATCH for the
 * match summary, MEDIUM and SMALL for how many classification rows are shown.
 */
enum class StatsStyle {
    A,
    B,
    C,
    MATCH,
    MEDIUM,
    SMALL,
}
