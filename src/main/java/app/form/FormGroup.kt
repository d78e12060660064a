package app.form

/** A field the server rejected ([propertyPath]) and why. */
data class FormGroup(
    val propertyPath: String,
    val message: String
)
