package app.form

/**
 * A question of a form module, as the content server sends it in the module's inputs: [type] says
 * which control asks it, [position] its order, [required] and [unique] how its answer is checked.
 */
data class FormField(
    val id: String,
    val type: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val position: Int,
    val required: Boolean,
    val unique: Boolean,
    val configuration: FormConfiguration,
    val options: List<FormOption>,
    val extraInfo: FormExtraInfo,
)
