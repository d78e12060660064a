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
) {
    companion object {
        /** A question with nothing set: no type, text or options, optional, default limits. */
        fun empty(): FormField = FormField(
            "", "", "", "", "", 0, false, false,
            FormConfiguration.from(FormConfiguration.Builder.create()),
            emptyList(),
            FormExtraInfo("", ""),
        )
    }
}

/**
 * A copy of the question under the names the ticket screens set: [path] is the control it is
 * asked with (its type: name, surname, email, …), [friendlyName] its name, [index] its position
 * and [formConfiguration] its configuration.
 */
fun FormField.copy(
    id: String = this.id,
    path: String = type,
    label: String = this.label,
    friendlyName: String = name,
    placeholder: String = this.placeholder,
    index: Int = position,
    formConfiguration: FormConfiguration = configuration,
): FormField = copy(
    id = id,
    type = path,
    name = friendlyName,
    label = label,
    placeholder = placeholder,
    position = index,
    configuration = formConfiguration,
)
