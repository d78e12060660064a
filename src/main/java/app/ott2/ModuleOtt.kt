/*
 * Carries a list of OttItem values as a FieldError subtype.
 */
package app.ott2

import app.domain.grid.FieldError
import app.ott.OttItem

data class ModuleOtt(val data: List<OttItem>) : FieldError()
