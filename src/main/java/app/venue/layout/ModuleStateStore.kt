/*
 * Records the placeholder state a module reports in the view model's map, keyed by module id.
 */
package app.venue.layout

import app.domain.grid.Module
import app.state.Placeholder

class ModuleStateStore(val viewModel: VenueLayoutViewModel, val module: Module) : (Placeholder) -> Unit {

    override fun invoke(state: Placeholder) {
        viewModel.moduleStates[module.moduleId] = state
    }

}
