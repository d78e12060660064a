/*
 * Holds nullable background and title colours; Poko gives it value-based equality.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color
import dev.drewhamilton.poko.Poko

@Poko
class Store(
    val backgroundColor:                Color?,
    val titleColor:                     Color?
)
