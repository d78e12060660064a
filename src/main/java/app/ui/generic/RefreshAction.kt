package app.ui.generic

private class RefreshAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Clears the module states and loads the page again.
        viewModel.reload()
    }
}
