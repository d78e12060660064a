package allplayers

import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection

/**
 * Click handler whose arguments are fixed when it is built; every click reloads with the same
 * collection, filter and key.
 */
private class SubmitSelectionAction(
    private val viewModel: AllPlayersViewModel,
    private val collection: MetadataCollection,
    private val filter: FormPreset,
    private val tabKey: String?,
) : () -> Unit {
    override fun invoke() {
        // SUBMIT SELECTION CLICK: DEFAULT TAB KEY TO EMPTY IF NULL
        val key = tabKey ?: ""
        viewModel.loadSquad(collection, filter, key)
    }
}
