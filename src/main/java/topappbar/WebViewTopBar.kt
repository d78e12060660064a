/*
 * Draws the header for a web view screen: a title, a leading arrow that calls onBack, two trailing
 * arrows that step the page history through the caller's callbacks, and a divider underneath. All
 * colors are read inside ThemeProvider, so they resolve against Theme.colorsOverrides. The caller
 * owns the history state and passes backEnabled and forwardEnabled in; the bar only reflects them.
 */
package topappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme as Theme
import ads.ui.ThemeColors
import app.ui.colors.ThemeProvider
import app.ui.colors.TopBarColor

/**
 * The opt-in is required because Material3 marks TopAppBar and TopAppBarDefaults.topAppBarColors
 * as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewTopBar(
    title: String = "",
    style: TextStyle = Theme.typography.title40,
    onBack: () -> Unit,
    onWebViewBack: () -> Unit,
    onWebViewForward: () -> Unit,
    backEnabled: Boolean,
    forwardEnabled: Boolean
) {

    val context= LocalContext.current
   val color = Theme.colorsOverrides
    // ThemeColors.current is read only inside this block, so it sees the overridden colors; every
    // color read with !! must be set by the active theme.
    ThemeProvider(overrideColors = color) {

        // Tint for the web view navigation icons while they are disabled
        val disabledColor = ThemeColors.current.iconColor!!.copy(alpha = 0.6f)

        Column {
        // Zero window insets keep the bar from adding padding for the status bar.
        TopAppBar(
            title = {
            Text(
                text = title,
                style = style)
            },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", Theme.objectStyle.iconBase))  ,
                    contentDescription = "Back",
                    tint = ThemeColors.current.iconColor!!
                )
            }
        },
        actions = {
            IconButton(onClick = onWebViewBack, enabled = backEnabled) {
                // This trailing arrow uses the same icon and content description as the leading
                // one but moves back in the page history, not off the screen.
                Icon(
                    painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", Theme.objectStyle.iconBase)),
                    contentDescription = "Back",
                    tint = if (backEnabled) TopBarColor.colors.iconColor!! else disabledColor
                )
            }
            IconButton(onClick = onWebViewForward, enabled = forwardEnabled) {
                Icon(
                    painter = painterResource(IconResourceUtils.getIconResourceId("arrow_right", Theme.objectStyle.iconBase)),
                    contentDescription = "Forward",
                    tint = if (forwardEnabled) TopBarColor.colors.iconColor!! else disabledColor
                )
            }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(

            containerColor = ThemeColors.current.backgroundColor!!, //Background of top app bar
            titleContentColor = ThemeColors.current.titleColor!!
        )
        )

        // The divider sits below the bar because both are placed in one Column.
        Divider(color = ThemeColors.current.dividerColor!!)
        }
    }
}
