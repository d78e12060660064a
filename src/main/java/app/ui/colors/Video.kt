/*
 * Holds nullable colours for a video's date, title, category, background and play background.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color
import dev.drewhamilton.poko.Poko

@Poko
class Video(
    val dateColor:              Color?,
    val titleColor:             Color?,
    val categoryColor:          Color?,
    val backgroundColor:        Color?,
    val playBackgroundColor:    Color?
)
