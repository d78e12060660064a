package ralrivel.ui

/** Loads the ticket (the downloadable card) of pass [ralriVelId] into the view model's download state. */
internal class LoadTicketCoroutine(
    private val viewModel: RalriVelViewModel,
    private val ralriVelId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.downloadRalriVel(ralriVelId)
    }
}
