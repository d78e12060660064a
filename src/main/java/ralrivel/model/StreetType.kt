/*
 * Holds one street type as an id string and a name.
 */
package ralrivel.model

data class StreetType(
    val id: String,
    val name: String,
)
