package app.ui.colors

/**
 * Colour overrides the content server's config sets for parts of the app; each part may be
 * absent (null), and MakerTheme provides them as LocalColorOverrides.
 */
data class ThemeColors(
    val navBar: NavBarColors?,
    val topBar: TopBar?,
    val layouts: Layouts?,
    val modules: Modules?,
)
