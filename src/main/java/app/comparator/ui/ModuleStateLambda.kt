/*
 * Adapts a two-argument callback to a one-argument one by always supplying the wrapped module's
 * moduleId as the second argument.
 */
package app.comparator.ui

import app.domain.grid.Module
import app.domain.grid.ModuleState

class ModuleStateLambda(private val module: Module, private val onModuleSelected: (ModuleState, String) -> Unit) : (ModuleState) -> Unit {
    override fun invoke(moduleState: ModuleState) {
        onModuleSelected(moduleState, module.moduleId)
    }
}
