/*
 * A composable that draws nothing, exposed as the shared placeholder content.
 */
package app.navigation

import androidx.compose.runtime.Composable

internal object PlaceholderLambda {
    val instance: @Composable () -> Unit = {
    }
}
