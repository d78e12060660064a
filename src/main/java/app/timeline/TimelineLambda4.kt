/*
 * Shows MatchState for the substitution type and takes no parameters.
 */
package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

@Composable
fun TimelineLambda4() {
    MatchState(MatchStateType.SUBSTITUTION)
}
