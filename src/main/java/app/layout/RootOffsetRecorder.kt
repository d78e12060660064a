package app.layout

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import rugby.RugbyGamesItem

// Stores the item's vertical position in the root layout, keyed by the item's id.
class RootOffsetRecorder(
    val positions: SnapshotStateMap<String, Int>,
    val source: RugbyGamesItem
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        val key = source.id
        val rootOffset = coords.positionInRoot().y
        // Truncates toward zero, so 120.7 px is stored as 120; each later layout pass overwrites
        // this id's entry.
        positions[key] = rootOffset.toInt()
    }
}
