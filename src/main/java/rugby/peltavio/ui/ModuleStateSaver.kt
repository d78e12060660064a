package rugby.peltavio.ui

import app.domain.grid.Module
import app.state.Placeholder

/**
 * A later save for the same module id replaces the earlier state.
 */
private fun moduleStateSaver(
    viewModel: RugbyPeltaVioLayoutViewModel,
    module: Module,
): (Placeholder) -> Unit = { moduleState: Placeholder ->
    viewModel.moduleStates[module.moduleId] = moduleState
}

/** Stores the state (error or empty) a rugby module of the match page reports. */
fun ModuleStateSaver(viewModel: RugbyPeltaVioLayoutViewModel, module: Module): (Placeholder) -> Unit =
    moduleStateSaver(viewModel, module)
