/*
 * Pairs a DataModule form with a FormPreset as one content block.
 */
package app.content.block

import app.content2.DataModule
import app.domain.grid.FormPreset

data class FormContentBlock(
    val form: DataModule,
    val preset: FormPreset
) : ContentBlock()
