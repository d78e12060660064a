package app.ui.generic

import app.domain.grid.Module
import app.state.Placeholder

/**
 * Stores the reported state of a module in the view model, keyed by the module id.
 */
internal class ModuleStateStore(
    private val viewModel: GenericScreenViewModel,
    private val screen: Module
) : (Placeholder) -> Unit {

    override fun invoke(state: Placeholder) {
        viewModel.run {
            // Keyed by module id, so a later report replaces the earlier state for that module.
            moduleStates[screen.moduleId] = state
        }
    }
}
