package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Every colour may be null; equals, hashCode and copy stay generated, and only toString is
 * overridden.
 */
data class HeroColors(

    val paginationActiveBackgroundColor: Color?,
    val paginationActiveColor: Color?,
    val paginationColor: Color?,

) {
    // The string form is labelled "Hero", not with the class name.
    override fun toString(): String =
        "Hero(paginationActiveBackgroundColor=$paginationActiveBackgroundColor, " +
            "paginationActiveColor=$paginationActiveColor, paginationColor=$paginationColor)"
}
