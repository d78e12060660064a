package model

/** A country the profile can be set to: its ISO [code] and shown [name]. */
data class Country(
    val code: String,
    val name: String
)
