package app.ui.generic

private class ResetAndFlagAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Reset runs first, so shouldRefresh ends up true even if reset changed it.
        viewModel.reset()
        viewModel.shouldRefresh = true
    }
}
