/*
 * Holds five nullable colors: background, category, date, title and description text.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

data class NewsColors(
    val backgroundColor: Color?,
    val categoryColor: Color?,
    val dateColor: Color?,
    val titleColor: Color?,
    val descriptionColor: Color?
)
