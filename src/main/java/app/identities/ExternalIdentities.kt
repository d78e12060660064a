package app.identities

/** The ids other services know the user by: the ATT id and the client's DSP id ("" when absent). */
data class ExternalIdentities(
    val attId: String,
    val clientDspId: String
)
