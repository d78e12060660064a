/*
 * A no-argument callback that asks the held view model to reload games whenever invoked.
 */
package rugby.matches.ui

import kotlin.jvm.internal.Lambda

class RetryAction(
    val viewModel: RugbyListCompetitionMatchesViewModel,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.loadGames()
    }
}
