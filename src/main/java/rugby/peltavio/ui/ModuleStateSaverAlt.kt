package rugby.peltavio.ui

import app.domain.grid.Module
import app.state.Placeholder

/**
 * States are keyed by module id, so each module keeps only its latest.
 */
private fun moduleStateSaver(
  viewModel: RugbyPeltaVioLayoutViewModel,
  module: Module,
): (Placeholder) -> Unit = { moduleState: Placeholder ->
  viewModel.moduleStates[module.moduleId] = moduleState
}

/** Stores the state (error or empty) a common module of the match page reports. */
fun ModuleStateSaverAlt(viewModel: RugbyPeltaVioLayoutViewModel, module: Module): (Placeholder) -> Unit =
  moduleStateSaver(viewModel, module)
