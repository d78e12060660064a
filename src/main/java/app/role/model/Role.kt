package app.role.model

/**
 * Plain value holder; equality and copy cover id, name and type together.
 */
data class Role(
    val id: String,
    val name: String,
    val type: String,
    /** The role's abbreviation, when the server sends one. */
    val shortName: String = "",
)
