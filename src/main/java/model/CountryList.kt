package model

/** The countries the profile form offers, in the server's order. */
data class CountryList(
    val items: List<Country>
)
