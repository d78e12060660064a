package app.ui

import androidx.compose.runtime.Composable

/**
 * Called first by a screen's composable (AllNewsScreen). Its callers pass nothing and read nothing
 * back, so it sets nothing up that they depend on.
 */
@Composable
fun ScreenSetup() {
}
