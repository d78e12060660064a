package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Selects [itemId], or clears the selection when it is the item already selected. */
internal class ToggleItemSelectionCoroutine(
    private val selectedState: MutableState<String?>,
    private val itemId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedState.value = if (selectedState.value == itemId) null else itemId
    }
}
