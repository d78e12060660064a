package games

/** An edition of a [Competition]. */
data class Edition(
    val competition: Competition,
    val id: String,
    val name: String
)
