package peltarel

import androidx.compose.runtime.MutableState

/**
 * Action que reinicia los estados y recarga el contenido de la competición.
 */
class RetryAction(
    private val viewModel: PeltaRelViewModel,
    private val competitionIdState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
        // Set after the reload is requested, so the screen keeps its content instead of the
        // full-screen progress bar.
        viewModel.isLoading.value = true
    }
}
