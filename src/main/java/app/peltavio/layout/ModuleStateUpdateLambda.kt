package app.peltavio.layout

import app.domain.grid.Module
import app.state.Placeholder

/** Stores the reported state of a module under its id. */
class ModuleStateUpdateLambda(
    private val model: PeltaVioLayoutViewModel,
    private val module: Module,
) : (Placeholder) -> Unit {
    override fun invoke(moduleState: Placeholder) {
        // Later reports for the same moduleId overwrite earlier ones; the last one wins.
        model.moduleStates[module.moduleId] = moduleState
    }
}
