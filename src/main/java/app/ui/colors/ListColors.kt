package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Four nullable tab colours. Generated equals and copy still use all of them.
 */
data class ListColors(
    val tabActiveColor: Color?,
    val tabActiveHighlightColor: Color?,
    val tabBackgroundColor: Color?,
    val tabColor: Color?
) {
    // The string form is labelled "List", not with the class name.
    override fun toString(): String =
        "List(tabActiveColor=$tabActiveColor, tabActiveHighlightColor=$tabActiveHighlightColor, " +
            "tabBackgroundColor=$tabBackgroundColor, tabColor=$tabColor)"
}
