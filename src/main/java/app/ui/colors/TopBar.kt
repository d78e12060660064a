package app.ui.colors

import androidx.compose.ui.graphics.Color
import dev.drewhamilton.poko.Poko

/**
 * Poko-generated equality compares all five colors; each may be null.
 */
@Poko
class TopBar(
    val backgroundColor:                Color?,
    val borderBottomColor:              Color?,
    val iconColor:                      Color?,
    val textColor:                      Color?,
    val arrowColor:                     Color?
) {
    /** The colour of the bar's title and content: its text colour. */
    val title: Color? get() = textColor
    val contentColor: Color? get() = textColor
}
