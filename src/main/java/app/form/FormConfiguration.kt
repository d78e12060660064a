package app.form

/** How a question's answer is taken: text length limits, several lines, files allowed. */
data class FormConfiguration(
    val buttonText: String,
    val maxLength: Int,
    val multiline: Boolean,
    val description: String,
    val minLength: Int,
    val maxFiles: Int,
) {
    /** Builds a configuration field by field; what isn't set keeps the defaults a question gets without one. */
    class Builder {
        var buttonText: String = ""
        var maxLength: Int = 1000
        var multiline: Boolean = false
        var description: String = ""
        var minLength: Int = 0
        var maxFiles: Int = 1

        companion object {
            fun create(): Builder = Builder()
        }
    }

    companion object {
        fun from(builder: Builder): FormConfiguration = FormConfiguration(
            builder.buttonText, builder.maxLength, builder.multiline,
            builder.description, builder.minLength, builder.maxFiles,
        )
    }
}
