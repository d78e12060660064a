/*
 * Leaves exactly the chosen key selected: every entry is reset to false first, so negating the
 * chosen key always stores true.
 */
package app.comparator.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeySelector(private val selectionMap: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        for ((key, value) in selectionMap) {
            selectionMap[key] = false
        }
        selectionMap[hashKeySelected] = !(selectionMap[hashKeySelected]?:false)
    }
}
