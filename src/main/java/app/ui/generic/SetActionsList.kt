package app.ui.generic

import app.domain.grid.Module

private class SetActionsList(
    private val viewModel: GenericScreenViewModel,
) : (List<Module>) -> Unit {
    /**
     * Replaces the whole actions list rather than merging into it.
     */
    override fun invoke(it: List<Module>) {
        viewModel.actions.value = it
    }
}
