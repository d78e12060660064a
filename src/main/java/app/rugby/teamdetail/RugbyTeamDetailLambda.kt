/*
 * Holds one shared composable lambda that draws nothing when it is invoked.
 */
package app.rugby.teamdetail

import androidx.compose.runtime.Composable

object RugbyTeamDetailLambda {
    // Empty composable content
    val instance: @Composable () -> Unit = {}
}
