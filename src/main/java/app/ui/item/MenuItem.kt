/*
 * Closed set of clickable menu entries: one draws arbitrary composable content, the other a
 * drawable resource with an optional description.
 */
package app.ui.item

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

sealed class MenuItem(val action: () -> Unit) {
    class ContentMenuItem(val content: @Composable () -> Unit, action: () -> Unit) : MenuItem(action)
    class IconMenuItem(@DrawableRes val iconResId: Int, val contentDescription: String = "",action: () -> Unit) : MenuItem(action)
}
