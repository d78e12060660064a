package app.theme.search

import androidx.compose.ui.graphics.Color

/** Colours of the search screen's result cards; a null colour has not been provided. */
data class SearchColors(
    val cardBackground: Color? = null,
    val title: Color? = null,
    val category: Color? = null,
    val date: Color? = null,
    val text: Color? = null,
    val topBackground: Color = Color.Unspecified,
    val bottomBackground: Color = Color.Unspecified,
)
