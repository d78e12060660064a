/*
 * Shows MatchState for the goals type and takes no parameters.
 */
package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

@Composable
fun TimelineLambda2() {
    MatchState(MatchStateType.GOALS)
}
