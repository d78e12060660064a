package app.preview

import androidx.compose.runtime.Composable

/**
 * Object that provides stable lambda instances for Composable parameters.
 */
object PreviewAppScreenComposables {
    /**
     * Stable lambda implementation of Unit composable.
     */
    val screenLambda1: @Composable () -> Unit =
        @Composable {
        }

    /**
     * Another stable lambda implementation of Unit composable.
     */
    val screenLambda2: @Composable () -> Unit =
        @Composable {
        }
}
