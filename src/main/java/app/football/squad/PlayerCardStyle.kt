package app.football.squad

/**
 * Player-card styles, each identified by its `football-app-players-card-*` key.
 */
enum class PlayerCardStyle(val key: String) {
    /**
     * Declaration order sets each ordinal, so reordering changes ordinal and compareTo results.
     */
    A("football-app-players-card-a"),
    B("football-app-players-card-b"),
    C("football-app-players-card-c"),
    D("football-app-players-card-d"),
}
