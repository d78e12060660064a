package app.rugby.teamdetail

class GetBrandingsContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
) {
    /**
     * Fetches brandings with a null argument and returns that call's result.
     */
    public suspend fun invoke() = viewModel.getBrandings(null)
}
