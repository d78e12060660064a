package app.content.model

/**
 * One option of a selector (season, competition…): [label] is shown, [subLabel] under it.
 */
data class SelectorOption(
    val id: String,
    val label: String,
    val subLabel: String
)
