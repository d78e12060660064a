package ralrivel.model

/**
 * define todos los datos de una persona
 */
data class RalriVelPersonalData(
    val documentNumber: String,
    val email: String,
    val phone: String,
    val street: String,
    val streetType: String,
    val streetNumber: String,
    val floor: String,
    val floorStair: String,
    val country: String,
    val locality: String,
    val zip: String,
    val iban: String
)
