package app.form

/** How a question's answer is taken: text length limits, several lines, files allowed. */
data class FormConfiguration(
    val buttonText: String,
    val maxLength: Int,
    val multiline: Boolean,
    val description: String,
    val minLength: Int,
    val maxFiles: Int,
)
