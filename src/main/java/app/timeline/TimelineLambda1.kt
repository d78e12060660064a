package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.GalleryItemsRowContent
import timeline.components.MatchState

@Composable
fun TimelineLambda1() {
    // Shows the match state for the penalty shootout content.
    MatchState(GalleryItemsRowContent.PENALTY_SHOOTOUT)
}
