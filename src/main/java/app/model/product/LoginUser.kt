package app.model.product

/** The Unidy login's pages and API. */
data class LoginUser(
    val profileUrl: String,
    val deleteAccountUrl: String,
    val loginUrl: String,
    val signupUrl: String,
    val apiUrl: String
) {
    /** The Unidy site the pages belong to (scheme and host of the sign-in page). */
    val baseUrl: String
        get() = runCatching { java.net.URI(loginUrl).let { "${it.scheme}://${it.authority}" } }.getOrDefault("")
}
