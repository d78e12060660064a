package app.ui.chips

/** A choice of a chip selector: the [id] it stands for, its [image] and its [text]. */
data class LabeledText(
    val id: String?,
    val image: String,
    val text: String,
)
