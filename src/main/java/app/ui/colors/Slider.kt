/*
 * Holds nullable colours for a slider's category, pagination, title and counter.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color
import dev.drewhamilton.poko.Poko

/**
 * Poko generates equals, hashCode and toString from these constructor properties.
 */
@Poko
class Slider(
    val categoryColor:              Color?,
    val paginationActiveBackgroundColor:           Color?,
    val paginationActiveColor:           Color?,
    val paginationColor:                Color?,
    val titleColor:                    Color?,
    val counterColor:                   Color?,
    val counterBackgroundColor:                   Color?,
)
