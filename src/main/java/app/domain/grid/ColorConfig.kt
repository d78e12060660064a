package app.domain.grid

/**
 * A grid's colour style: its type, background colour (hex) and background image URL.
 */
data class ColorConfig(
    val colorType: String,
    val backgroundColor: String,
    val backgroundImage: String
)
