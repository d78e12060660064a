/*
 * Click handler over a shared map of selection flags that leaves at most one key true after each
 * call.
 */
package app.comparator.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.jvm.internal.Lambda

internal class ExclusiveSelectionToggle(val selectionState: SnapshotStateMap<String, Boolean>) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(hashKeySelected: String) {
        // Clear every selection, then toggle the chosen key
        for (entry in this@ExclusiveSelectionToggle.selectionState.entries) {
            this@ExclusiveSelectionToggle.selectionState.put(entry.key, false)
        }
        // The reset runs first, so this read gives false or null, and the chosen key always ends
        // up true.
        this@ExclusiveSelectionToggle.selectionState.put(hashKeySelected, this@ExclusiveSelectionToggle.selectionState.get(hashKeySelected) != true)
    }
}
