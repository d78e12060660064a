/*
 * Stores each given ModuleState in the view model's moduleStates under the bound module's id,
 * overwriting any earlier entry.
 */
package app.teamdetail

import app.domain.grid.Module
import app.domain.grid.ModuleState

/**
 * Puts Module State for TeamDetailSingleViewModel
 */
class PutModuleStateAction(
    private val store: TeamDetailSingleViewModel,
    private val key: Module
) : (ModuleState) -> Unit {

    override fun invoke(moduleState: ModuleState): Unit {
        store.moduleStates[key.moduleId] = moduleState
    }
}
