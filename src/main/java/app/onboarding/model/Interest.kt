package app.onboarding.model

/** One interest chip: its shown [name], whether the user picked it, and its [type]. */
data class Interest(
    val name: String,
    var selected: Boolean,
    val type: InterestType
)
