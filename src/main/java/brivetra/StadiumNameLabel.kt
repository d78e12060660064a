/*
 * Renders the given text as a medium title in the theme's onSurface color.
 */
package brivetra

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.components.AppText

@Composable
fun StadiumNameLabel(text: String) {
    AppText(text = text, style = AppTheme.typography.titleMedium, color = AppTheme.colors.onSurface)
}
