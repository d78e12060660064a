package peltarel

import app.domain.grid.Module
import app.state.Placeholder

/**
 * Callback de estado de módulo que publica el Placeholder derivado en un mapa keyed por moduleId.
 */
class ModuleStateCallback(
    private val viewModel: PeltaRelViewModel,
    private val moduleRef: Module,
) : (Placeholder) -> Unit {
    override fun invoke(moduleState: Placeholder) {
        // Writes to the view model's map. A later state for the same moduleId replaces the earlier
        // one.
        viewModel.moduleStates[moduleRef.moduleId] = moduleState
    }
}
