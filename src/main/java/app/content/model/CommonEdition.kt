/*
 * Pairs an edition's id with its name.
 */
package app.content.model

data class CommonEdition(
    val id : String,
    val name : String,
)
