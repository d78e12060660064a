package app.forms.validation

/** The answer to one form question: its [value] and the string resource of its error, null or -1 for none. */
data class Attachment(
    val value: String = "",
    val errorRes: Int? = null,
)
