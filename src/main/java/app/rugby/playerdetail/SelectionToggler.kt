package app.rugby.playerdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionToggler(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Clear every selection, then flip the chosen key
        selectionMap.entries.forEach { (key, _) ->
            selectionMap[key] = false
        }
        // Every key was cleared to false above, so the chosen key always ends up true and is the
        // only true entry. A key not yet in the map is added.
        selectionMap[hashKeySelected] = !(selectionMap[hashKeySelected] ?: false)
    }
}
