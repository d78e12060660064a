package app.comparator.ui

import app.state.Placeholder

// Guarda el estado del módulo en el view model, asociado a su id.
internal class ModuleStateSaver(
    private val viewModel: ComparatorPageViewModel,
) : (Placeholder, String) -> Unit {
    /**
     * Keeps one state per moduleId; a later call with the same id replaces the earlier one.
     */
    override fun invoke(moduleState: Placeholder, moduleId: String) {
        viewModel.moduleStates[moduleId] = moduleState
    }
}
