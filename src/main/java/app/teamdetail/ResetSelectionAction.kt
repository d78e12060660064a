/*
 * Clears competition data and the selection in the view model, then reloads its data.
 */
package app.teamdetail

class ResetSelectionAction(private val viewModel: TeamDetailSingleViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.competitionData.value = null
        viewModel.resetSelection()
        viewModel.loadData()
    }
}
