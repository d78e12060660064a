package app.content

/**
 * The account pages the sign-in web view can open. [route] is the path segment passed to the web
 * view route and read back as its destinationUrl argument.
 */
enum class AuthDestination(private val path: String) {
    SIGN_IN("signIn"),
    REGISTER("register"),
    FORGOT_PASSWORD("forgotPassword"),
    RESEND_EMAIL("resendEmail"),
    PROFILE("profile");

    fun route(): String = path
}
