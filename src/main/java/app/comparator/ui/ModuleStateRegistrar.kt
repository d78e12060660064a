/*
 * Stores each module state in the view model's moduleStates, keyed by the given module id.
 */
package app.comparator.ui

import app.state.Placeholder

internal class ModuleStateRegistrar(
    private val viewModel: ComparatorPageViewModel
) : (Placeholder, String) -> Unit {
    override operator fun invoke(moduleState: Placeholder, moduleId: String) {
        viewModel.moduleStates.put(moduleId, moduleState)
    }
}
