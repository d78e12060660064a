package app.form.model

/** What a form sends: its [name] and the [value] of its fields. */
data class FormRequest(
    val name: String?,
    val value: Any?
)
