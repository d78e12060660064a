/*
 * Callback that resets the "mellaBex" entry in the shared snapshot map, then stores stateUpdated
 * under hash.
 */
package mellabex

import androidx.compose.runtime.snapshots.SnapshotStateMap

class MellaBexToggle(private val radioMocks: SnapshotStateMap<String, Boolean>): (String, Boolean) -> Unit {
    override fun invoke(hash: String, stateUpdated: Boolean) {
        val defaultState = createDefaultState()

        radioMocks["mellaBex"] = false

        // This runs after the reset, so when hash is "mellaBex" the stored value is stateUpdated,
        // not false.
        radioMocks[hash] = stateUpdated
    }
}
