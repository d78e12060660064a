package app.lineup

/**
 * A match's line-ups: every listed player of each side (starters, bench and staff) and how
 * players are shown ("image" draws their photos).
 */
data class CompetitionState(
    val homeLineup: List<LineupPlayer>,
    val awayLineup: List<LineupPlayer>,
    val playerDisplayType: String,
)
