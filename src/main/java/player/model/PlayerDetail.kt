package player.model

/**
 * A player's profile facts as the detail page lists them, already formatted for display; an
 * empty text leaves its row out. [nationality] holds the nationality codes, a missing one null.
 */
data class PlayerDetail(
    val height: String,
    val weight: String,
    val debut: String,
    val nickname: String,
    val nationality: List<String?>,
    val birthDate: String,
    val age: String,
    val country: String,
    val bestFoot: String = "",
)
