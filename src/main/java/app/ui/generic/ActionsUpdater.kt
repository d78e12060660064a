package app.ui.generic

private class ActionsUpdater(
    private val viewModel: GenericScreenViewModel
) : (List<Unit>) -> Unit {
    override fun invoke(list: List<Unit>) {
        viewModel.run {
            // Replaces the whole list; nothing is merged with the previous value.
            actions.value = list
        }
    }
}
