/*
 * The overrides sit in a static composition local: provide sets them for a subtree, and current
 * merges them with MakerTheme's colours each time it is read.
 */
package app.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.MakerTheme
import app.ui.colors.NavBarColors
import app.ui.colors.ThemeColors

/**
 * The navigation bar's colours: the content server's overrides that the main scaffold provides,
 * each missing one taken from the theme.
 */
object NavBarColorsLocal {
    /**
     * The default has every part null, so reading outside provide yields the theme colours alone.
     */
    private val local = staticCompositionLocalOf { ThemeColors(null, null, null, null) }

    val current: NavBarColors
        @Composable get() {
            // Each colour falls back on its own: overrides holding only backgroundColor still take
            // highlight and the text colours from the theme.
            val theme = MakerTheme.colors
            val given = local.current.navBar
            return NavBarColors(
                backgroundColor = given?.backgroundColor ?: theme.bottomBar,
                navBackgroundColorActive = given?.navBackgroundColorActive ?: theme.highlight,
                navIconColor = given?.navIconColor ?: theme.secondaryText,
                navIconColorActive = given?.navIconColorActive ?: theme.primaryText,
                navTextColor = given?.navTextColor ?: theme.secondaryText,
                navTextColorActive = given?.navTextColorActive ?: theme.primaryText,
                navBgLogo = given?.navBgLogo ?: theme.primary,
            )
        }

    @Composable
    fun provide(colors: ThemeColors, content: @Composable () -> Unit) {
        // Being a static local, a new colors value recomposes the whole provided content, not only
        // the readers of current.
        CompositionLocalProvider(local provides colors, content = content)
    }
}
