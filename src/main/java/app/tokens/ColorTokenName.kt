package app.tokens

/** The names of the colour tokens of [ColorTokens], as the content server writes them. */
enum class ColorTokenName {
    TEXT_STRONG,
    TEXT_MEDIUM,
    TEXT_WEAK,
    ICON_STRONG,
    ICON_MEDIUM,
    ICON_WEAK,
    BORDER,
}
