package app.profile

/** The account pages the login provider offers a signed-in user: edit profile, log out, unsubscribe. */
data class LoginResult(
    val editUrl: String,
    val logoutUrl: String,
    val unsubscribeUrl: String
)
