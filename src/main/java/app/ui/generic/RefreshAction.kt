package app.ui.generic

private class RefreshAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Data is cleared first, and the view model is reset afterwards.
        viewModel.clearData()
        viewModel.reset()
    }
}
