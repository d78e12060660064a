/*
 * Carries a CommonPlayer list while still being usable as a FieldError.
 */
package app.domain.grid

import app.content.model.CommonPlayer

data class ModuleListPlayers(
    val data: List<CommonPlayer>
) : FieldError()
