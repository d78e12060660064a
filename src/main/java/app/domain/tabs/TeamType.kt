package app.domain.tabs

/** Which side of a match a value belongs to. */
enum class TeamType {
    HOME,
    AWAY,
}
