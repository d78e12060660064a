package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Clears the selection when the item is already selected, otherwise selects it
internal fun toggleSelection(
    selectedId: MutableState<String>,
    itemId: String
): suspend CoroutineScope.() -> Unit = {
    if (selectedId.value == itemId) {
        // An empty string means nothing is selected, so an itemId of "" always ends up cleared.
        selectedId.value = ""
    } else {
        selectedId.value = itemId
    }
}
