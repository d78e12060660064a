package app.model.product

/** The Unidy login's pages and API. */
data class LoginUser(
    val profileUrl: String,
    val deleteAccountUrl: String,
    val loginUrl: String,
    val signupUrl: String,
    val apiUrl: String
)
