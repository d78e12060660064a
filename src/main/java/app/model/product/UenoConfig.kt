package app.model.product

/** The Ueno login's endpoints and organisation. */
data class UenoConfig(
    val apiUrl: String,
    val loginUrl: String,
    val signUpUrl: String,
    val orgId: String,
    val logoutUrl: String,
    val deleteAccountUrl: String,
    val changePasswordUrl: String
)
