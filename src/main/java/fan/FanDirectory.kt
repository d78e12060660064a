package fan

/** A fan club's postal address, part by part; each part may be empty. */
data class FanDirectory(
    val street: String,
    val number: String,
    val city: String,
    val region: String,
    val country: String
)
