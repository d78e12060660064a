package peltarel

import androidx.compose.runtime.MutableState

/**
 * Action que oculta el header y recarga el contenido de la competición.
 */
class DismissSheetAction(
    private val viewModel: PeltaRelViewModel,
    private val competitionIdState: MutableState<String?>
) : () -> Unit {
    /**
     * Hides the header, then reloads the current competition id. It leaves isLoading unchanged,
     * unlike RetryAction.
     */
    override fun invoke() {
        viewModel.showHeader.value = false
        viewModel.reset()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
    }
}
