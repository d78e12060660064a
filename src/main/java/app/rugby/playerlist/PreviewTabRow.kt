package app.rugby.playerlist

import androidx.compose.runtime.Composable
import app.theme.tabRowStyle
import app.ui.colors.ThemeColors

/** The tab row in the top bar colours of [colorOverrides] and the theme's tab text style. */
@Composable
internal fun PreviewTabRow(colorOverrides: ThemeColors, tabs: @Composable () -> Unit) {
    val topBar = colorOverrides.topBar
    app.ui.tabs.PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor, tabs)
}
