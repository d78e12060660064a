package app.stats

/** What a ranking lists and where it comes from; [value] is handed on to the item click handler. */
enum class FilterType(val value: String) {
    COMPETITION("competition"),
    CLUB("club"),
    PLAYERS("players"),
    TEAMS("teams")
}
