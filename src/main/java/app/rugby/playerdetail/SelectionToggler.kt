package app.rugby.playerdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionToggler(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Read the chosen key, clear every selection, then flip the chosen key
        val wasSelected = selectionMap[hashKeySelected] ?: false
        selectionMap.entries.forEach { (key, _) ->
            selectionMap[key] = false
        }
        // The chosen key is the only entry that can end up true. A key not yet in the map is added.
        selectionMap[hashKeySelected] = !wasSelected
    }
}
