/*
 * Destination content that shows only the full-screen progress bar and ignores both the animated
 * scope and the back stack entry.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.components.ProgressBar

internal object LoadingScreenLambda {
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProgressBar.ProgressBarFullScreen()
    }
}
