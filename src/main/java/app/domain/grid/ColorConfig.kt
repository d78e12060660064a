package app.domain.grid

/**
 * A grid's colour style: its type, background colour (hex) and background image URL.
 */
data class ColorConfig(
    val colorType: String,
    val backgroundColor: String,
    val backgroundImage: String
) {
    /** The background colour as hex, the grid's colour. */
    val color: String get() = backgroundColor
    val hex: String get() = backgroundColor

    /** The grid's main colour, as hex: its background. */
    val primary: String get() = backgroundColor
    val primaryColor: String get() = backgroundColor
}
