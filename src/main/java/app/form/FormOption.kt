package app.form

/** One choice of a question, shown in [position] order. */
data class FormOption(
    val id: String,
    val name: String,
    val position: Int,
)
