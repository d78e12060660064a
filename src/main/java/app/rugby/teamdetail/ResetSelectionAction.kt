/*
 * Invoked as a plain function, it hides the competition tab, clears the chosen edition and
 * selection, then calls initGetData to reload.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel

/**
 * Clase externa para resetear la selección.
 */
class ResetSelectionAction(private val viewModel: RugbyTeamDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showCompetitionTab.value = false
        viewModel.selectedTeamEdition.value = null
        viewModel.clearSelection()
        viewModel.initGetData()
    }
}
