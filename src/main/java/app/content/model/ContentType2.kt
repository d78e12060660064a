package app.content.model

/**
 * A sponsor logo's kind, as the server's type names it: a GENERIC logo is shown as it is, a
 * MONOCHROME one has black and white variants that follow the theme.
 */
enum class ContentType2 {
    GENERIC,
    MONOCHROME
}
