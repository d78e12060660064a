/*
 * Holds the rugby standings rows in a type that extends FieldError.
 */
package app.standings

import app.content.model.CommonStandingsItem
import app.domain.grid.FieldError

data class ModuleRugbyStandings(
    val data: List<CommonStandingsItem>,
) : FieldError()
