package classification

/** The qualification zone a standings row falls in: its id, name, colour and type. */
data class QualifyInfo(
    val id: String,
    val name: String,
    val color: String,
    val type: String
)
