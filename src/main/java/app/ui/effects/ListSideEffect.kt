package app.ui.effects

import androidx.compose.runtime.Composable

/**
 * Called first by a list's composable (ShowListMagazines). Its callers pass nothing and read nothing
 * back, so it has no effect that they depend on.
 */
@Composable
fun ListSideEffect() {
}
