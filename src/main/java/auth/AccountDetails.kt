package auth

/** How a web sign-in ended: the signed-in user, the identity provider used ("Native" for e-mail), and whether the account was just created. */
data class AccountDetails(
    val userId: String,
    val provider: String?,
    val isNewAccount: Boolean?
) {
    /** Whether the sign-in created the account (a sign-up). */
    val isSignUp: Boolean? get() = isNewAccount
}
