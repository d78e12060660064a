/*
 * Holds what a module shows when empty: image, title, subtitle and button.
 */
package app.domain.grid

import app.content.model.Image
import app.content2.ButtonPage

data class ModuleEmptyState(
 val image : Image,
 val title : String,
 val subtitle : String,
 val emptyButton : ButtonPage,
)
