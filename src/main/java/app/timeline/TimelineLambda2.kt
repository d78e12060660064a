package app.timeline

import androidx.compose.runtime.Composable
import timeline.components.GalleryItemsRowContent
import timeline.components.MatchState

@Composable
fun TimelineLambda2() {
    // Shows the match state for the goals content.
    MatchState(GalleryItemsRowContent.GOALS)
}
