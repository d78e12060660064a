/*
 * Marks one key as the only selected entry in the shared map.
 */
package playerdetail2

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Utility che imposta come selezionato solo l'hashKey passato.
 */
class SingleSelectionToggle(
    private val selectionMap: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        selectionMap.forEach { (key, _) ->
            selectionMap[key] = false
        }
        // Every entry, including this key, was just set to false, so this always stores true. An
        // absent key gets added.
        selectionMap[hashKeySelected] = !(selectionMap[hashKeySelected] ?: false)
    }
}
