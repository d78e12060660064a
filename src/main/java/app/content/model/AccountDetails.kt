package app.content.model

/** The signed-in account: its id and the access token of its session, with its e-mail and name when known. */
data class AccountDetails(
    val id: String,
    val accessToken: String,
    val email: String? = null,
    val name: String? = null,
    /** The name the account holder chose to be called by, when the sign-in service gives one. */
    val preferredName: String? = null
) {
    /** The account holder's full name ([name]). */
    val fullName: String? get() = name
}
