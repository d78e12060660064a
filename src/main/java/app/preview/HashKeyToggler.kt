/*
 * Callback that makes one key the only selected entry in a shared snapshot map of key flags.
 */
package app.preview

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeyToggler(private val selectedKeys: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(chosenKey: String) {
        // Deselect every key, then toggle the chosen one
        for ((key, value) in selectedKeys) {
            selectedKeys[key] = false
        }
        // The loop left this key false or absent, so it always becomes true here.
        selectedKeys[chosenKey] = selectedKeys[chosenKey] != true

    }
}
