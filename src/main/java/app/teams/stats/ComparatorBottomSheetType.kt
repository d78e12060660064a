package app.teams.stats

/** Which of the comparator's four pickers a bottom sheet opens for. */
enum class ComparatorBottomSheetType {
    PLAYER1,
    PLAYER2,
    TEAM1,
    TEAM2
}
