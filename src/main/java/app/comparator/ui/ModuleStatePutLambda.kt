/*
 * Stores each module state in the view model's moduleStates map, replacing any entry with that id.
 */
package app.comparator.ui

import app.state.Placeholder

internal class ModuleStatePutLambda(
    private val screenState: ComparatorPageViewModel
) : (Placeholder, String) -> Unit {
    override fun invoke(moduleState: Placeholder, moduleId: String) {
        screenState.moduleStates[moduleId] = moduleState
    }
}
