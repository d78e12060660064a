/*
 * Wraps one ModuleEmptyState; the Module samples here pass null instead.
 */
package app.domain.grid

data class ModuleState(
    val empty: ModuleEmptyState
)
