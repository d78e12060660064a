/*
 * Forwards each selected module state to onModuleSelected, together with the moduleId of the page
 * module this handler was built for.
 */
package app.comparator.ui

import app.domain.grid.Module
import app.state.Placeholder

internal class ModuleSelectionHandler(
    private val pageData: Module,
    private val onModuleSelected: (Placeholder, String) -> Unit
) : (Placeholder) -> Unit {
    override operator fun invoke(moduleState: Placeholder) {
        onModuleSelected.invoke(moduleState, pageData.moduleId)
    }
}
