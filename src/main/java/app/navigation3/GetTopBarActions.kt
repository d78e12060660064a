/*
 * Builds the top bar's action list: a single content menu item whose content renders
 * TopBarActionsContent inside a ThemeProvider using the theme's colour overrides, passing the
 * sheet state and visibility callback through. The item's own action does nothing, because clicks
 * are handled inside the rendered content.
 */
package app.navigation3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.theme.AppTheme
import app.ui.item.MenuItem
import app.ui.item.MenuItem.ContentMenuItem
import app.ui.colors.ThemeProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun getTopBarActions(
    titleText: String?,
    headerImage: String,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit
): List<MenuItem> {
    // Remembered as false, so the content shows the title text rather than the header image.
    val containsImage = remember {
        false
    }
    val scope = rememberCoroutineScope()

    return listOf(
        ContentMenuItem(
            content = {
                ThemeProvider(AppTheme.colorsOverrides) {
                    TopBarActionsContent(
                        scope = scope,
                        sheetState = bottomSheetState,
                        onVisibilityChanged = openBottomSheet,
                        containsImage = containsImage,
                        imageUrl = headerImage,
                        titleText = titleText
                    )
                }
            },
            action = { }
        )
    )
}
