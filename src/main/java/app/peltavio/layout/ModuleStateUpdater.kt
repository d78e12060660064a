/*
 * Callback that stores each Placeholder state a module reports into the view model's moduleStates,
 * under that module's moduleId.
 */
package app.peltavio.layout

import app.domain.grid.Module
import app.state.Placeholder

private class ModuleStateUpdater(
    val viewModel: PeltaVioLayoutViewModel,
    val module: Module,
) : (Placeholder) -> Unit {
    override fun invoke(moduleState: Placeholder) {
        viewModel.moduleStates.put(module.moduleId, moduleState)
    }
}
