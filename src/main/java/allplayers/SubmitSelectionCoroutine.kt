package allplayers

import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection

/**
 * Does the same as SubmitSelectionAction, but can only be called from a coroutine.
 */
private suspend fun SubmitSelectionCoroutine(
    viewModel: AllPlayersViewModel,
    collection: MetadataCollection,
    filter: FormPreset,
    tabKey: String?,
) {
    // SUBMIT SELECTION COROUTINE: DEFAULT TAB KEY TO EMPTY IF NULL
    val key = tabKey ?: ""
    viewModel.loadSquad(collection, filter, key)
}
