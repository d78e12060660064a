/*
 * Draws the search icon, picking the drawable for the current theme variant and tinting it with a
 * colour read from the composer.
 */
package app.comparator.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme

internal val SearchIconLambda: @Composable () -> Unit = {
    val iconResId = IconResourceUtils.getIconResourceId("search", AppTheme.current.variant)
    Icon(
        painter = painterResource(iconResId),
        contentDescription = "search",
        tint = androidx.core.content.a_2.a(currentComposer, 0)
    )
}
