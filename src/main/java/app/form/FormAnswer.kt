package app.form

/** The server's answer to a sent form: its id, a code and message, and one group per rejected field. */
data class FormAnswer(
    val id: String,
    val code: String,
    val message: String,
    val formGroup: List<FormGroup>
)
