/*
 * Two color strings with a type; samples pass HeaderType strings.
 */
package app.domain.grid

data class Colors(
    val type: String,
    val color1: String,
    val color2: String
)
