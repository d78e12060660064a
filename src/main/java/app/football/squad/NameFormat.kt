package app.football.squad

/**
 * Which of a team's names to show, from the shortest to the longest.
 */
enum class NameFormat {
    ACRONYM,
    SHORT,
    REGULAR,
    LONG
}
