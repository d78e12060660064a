package rugby.peltavio.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Deselects every key, then selects the given one unless it is still marked as selected
private fun selectHashKeyAction(
  hashSelection: SnapshotStateMap<String, Boolean>,
): (String) -> Unit = { hashKeySelected: String ->
  val wasSelected = hashSelection[hashKeySelected] == true
  hashSelection.forEach { selection ->
    hashSelection[selection.key] = false
  }
  hashSelection[hashKeySelected] = !wasSelected
}
