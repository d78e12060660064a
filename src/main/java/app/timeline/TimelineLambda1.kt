/*
 * Shows MatchState for the penalty shootout type and takes no parameters.
 */
package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

@Composable
fun TimelineLambda1() {
    MatchState(MatchStateType.PENALTY_SHOOTOUT)
}
