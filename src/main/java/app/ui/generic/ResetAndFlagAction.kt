package app.ui.generic

private class ResetAndFlagAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Loads the page again from a clean module state.
        viewModel.reload()
    }
}
