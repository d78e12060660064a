/*
 * Holds a caption's name, color and type as plain strings.
 */
package app.content.model

data class CommonCaption(
    val name: String,
    val color: String,
    val type: String,
)
