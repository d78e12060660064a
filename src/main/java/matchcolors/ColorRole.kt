package matchcolors

/** The element of a match card whose colour is asked for (see data.format.textColorMatch). */
enum class ColorRole {
    CARD_BACKGROUND,
    CARD_BACKGROUND_MINI,
    COMPETITION_TEXT,
    VENUE_TEXT,
    SCORE_TEXT,
    SCORE_BACKGROUND,
    TEAM_TEXT
}
