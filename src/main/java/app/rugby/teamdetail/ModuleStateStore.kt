/*
 * Callable bound to one module that stores each placeholder it receives in the view model's
 * moduleStates under that module's id.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.domain.grid.Module
import app.state.Placeholder

class ModuleStateStore(
    private val screen: RugbyTeamDetailViewModel,
    private val module: Module,
) : (Placeholder) -> Unit {

    override fun invoke(moduleState: Placeholder) {
        screen.moduleStates[module.moduleId] = moduleState
    }
}
