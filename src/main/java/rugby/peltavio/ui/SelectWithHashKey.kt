package rugby.peltavio.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Expands the module under [hashKey] alone: every other entry is cleared and [hashKey] is set. */
fun SnapshotStateMap<String, Boolean>.selectWithHashKey(hashKey: String) {
    keys.toList().forEach { this[it] = false }
    this[hashKey] = true
}
