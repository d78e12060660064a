/*
 * Holds one shared composable lambda that draws the back-arrow icon, looked up by name for the
 * current theme variant, tinted with onBackground and described as "Back".
 */
package brivetra

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme

internal object BriveTraSingletons {
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", AppTheme.variant)),
            contentDescription = "Back",
            tint = AppTheme.colors.onBackground
        )
    }
}
