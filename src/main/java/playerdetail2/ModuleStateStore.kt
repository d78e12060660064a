package playerdetail2

import app.state.Placeholder
import app.domain.grid.Module

/**
 * Wrapper that persists updated module placeholders back into the shared state map.
 */
class ModuleStateStore(
    private val viewModel: PlayerDetailLayoutViewModel,
    private val moduleKey: Module,
) : (Placeholder) -> Unit {
    override fun invoke(moduleState: Placeholder) {
        // Persistere lo stato aggiornato usando l'identificativo del modulo
        viewModel.states[moduleKey.moduleId] = moduleState
    }
}
