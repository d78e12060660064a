package app.ui.generic

import app.domain.grid.PageConfig

internal class LoadGridsCoroutine(
    private val viewModel: GenericScreenViewModel,
    private val section: PageConfig,
)  {
    /**
     * Tells the view model the section's modules are laid out. No fetch happens here.
     */
    suspend operator fun invoke(): Unit {
        viewModel.onModulesLoaded(section)
    }
}
