package app.colors

/** Where a list of player cards is drawn, which decides the overrides that colour them. */
enum class LocalPlayerColor {
    TEAM_DETAIL_LIST_PLAYER,
}
