package app.config

/** How the app's segmented controls are laid out: on or off, alignment, options and style. */
data class Segmentation(
    val enabled: Boolean,
    val alignment: String,
    val options: List<String>,
    val style: String,
    val scrollable: Boolean,
    val fullWidth: Boolean
)
