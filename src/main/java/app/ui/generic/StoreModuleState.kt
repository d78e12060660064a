/*
 * Records a module's placeholder state in the view model's map under its module id, replacing any
 * earlier entry.
 */
package app.ui.generic

import app.domain.grid.Module
import app.state.Placeholder

private class StoreModuleState(
    private val viewModel: GenericScreenViewModel,
    private val module: Module,
) : (Placeholder) -> Unit {
    override fun invoke(it: Placeholder) {
        viewModel.moduleStates[module.moduleId] = it
    }
}
