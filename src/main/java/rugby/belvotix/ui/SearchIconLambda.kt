/*
 * Draws the search placeholder icon, looking up the drawable named search in the theme's current
 * icon style, with its tint taken from a_2.a().
 */
package rugby.belvotix.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.core.content.a_2
import app.content.IconResourceUtils
import app.theme.AppTheme

val searchPlaceholderIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(IconResourceUtils.getIconResourceId("search", AppTheme.getShapes().iconStyle)),
    contentDescription = "search_button",
    tint = a_2.a(),
  )
}
