package competitionmodels

/** The season a competition skeleton belongs to; [value] is its display name. */
data class Season(
    val id: String,
    val value: String
)
