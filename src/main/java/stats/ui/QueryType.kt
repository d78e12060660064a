package stats.ui

/** What a lookup of the stats loader asks for: a team (its logo) or a player's stats. */
enum class QueryType {
    TEAMS_SEARCH,
    PLAYER_STATS,
}
