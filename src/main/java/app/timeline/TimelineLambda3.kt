/*
 * Shows MatchState for the cards type and takes no parameters.
 */
package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

@Composable
fun TimelineLambda3() {
    MatchState(MatchStateType.CARDS)
}
