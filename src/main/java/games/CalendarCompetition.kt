package games

/** A page of games of a competition; [total] is the count the server reports. */
data class CalendarCompetition(
    val total: Int,
    val data: List<GamesItem>
) {
    /** The games of the page: [data]. */
    val games: List<GamesItem> get() = data
}
