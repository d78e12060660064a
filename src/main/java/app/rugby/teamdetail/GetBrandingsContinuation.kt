/*
 * Wraps a view model so its brandings request can run later, always passing null.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel

class GetBrandingsContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
) {
    public suspend fun invoke() = viewModel.getBrandings(null)
}
