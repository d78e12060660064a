/*
 * A (Placeholder) -> Unit callback that stores each state it receives in the view model's
 * moduleStates, keyed by this module's moduleId.
 */
package app.rugby.playerdetail

import app.domain.grid.Module
import app.state.Placeholder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ModuleStateStore(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val moduleKey: Module,
) : (Placeholder) -> Unit {
    override fun invoke(moduleState: Placeholder) {
        viewModel.moduleStates[moduleKey.moduleId] = moduleState
    }
}
