package app.content.model

/**
 * One option of a selector (season, competition…): [label] is shown, [subLabel] under it.
 */
data class SelectorOption(
    val id: String,
    val label: String,
    val subLabel: String,
    val image: String? = null
) {
    /** An option shown by [name] with its [image] (a competition, say); it has no sub-label. */
    constructor(id: String, image: String?, name: String) : this(id, name, "", image)
}
