package app.profile

/** Where the login provider's sign-in page and sign-up page are. */
data class LoginUrlModel(
    val url: String,
    val signUpUrl: String
)
