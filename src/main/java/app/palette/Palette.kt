package app.palette

/**
 * A team's colour scale as hex strings from the content server ("" when missing), from the
 * lightest shade (color10) to the darkest (color100); color1..color9 name the first nine steps.
 */
data class Palette(
    val color10: String = "",
    val color20: String = "",
    val color30: String = "",
    val color40: String = "",
    val color50: String = "",
    val color60: String = "",
    val color70: String = "",
    val color80: String = "",
    val color90: String = "",
    val color100: String = "",
) {
    val color1: String get() = color10
    val color2: String get() = color20
    val color3: String get() = color30
    val color4: String get() = color40
    val color5: String get() = color50
    val color6: String get() = color60
    val color7: String get() = color70
    val color8: String get() = color80
    val color9: String get() = color90

    /** The team's main colour: the middle step of the scale, the one themes take as accent. */
    val primary: String get() = color50
    /** A darker step for second accents. */
    val secondary: String get() = color70
    /** A lighter step for third accents. */
    val tertiary: String get() = color30
    /** The team's accent colour: its main step. */
    val accent: String get() = primary
    /** The team's first colour, its main step. */
    val colorOne: String get() = primary
    /** The team colour as one hex string (the main step). */
    val hex: String get() = primary
    /** The lightest and darkest steps of the scale. */
    val lightColor: String get() = color10
    val darkColor: String get() = color100
}
