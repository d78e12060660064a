package app.form

/** The extra line of a question: its button's text and a description. */
data class FormExtraInfo(
    val buttonText: String,
    val description: String,
)
