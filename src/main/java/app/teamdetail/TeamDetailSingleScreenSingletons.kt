/*
 * Holds one shared composable lambda that draws nothing, for empty content slots.
 */
package app.teamdetail

import androidx.compose.runtime.Composable

object TeamDetailSingleScreenSingletons {

    val emptyContentLambda: @Composable () -> Unit = {}
}
