/*
 * Callback that stores each reported state in the view model's module states map, keyed by this
 * module's ID.
 */
package app.preview

import app.domain.grid.Module
import app.state.Placeholder

class ModuleStateRecorder(
    val viewModel: PreviewAppViewModel,
    val widget: Module
) : (Placeholder) -> Unit {
    override fun invoke(state: Placeholder) {
        viewModel.moduleStates[widget.moduleId] = state
    }
}
