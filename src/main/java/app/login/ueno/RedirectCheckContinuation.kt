/*
 * Reloads the stored user's profile and calls onSuccess only when the returned access token is
 * non-empty. An empty token or any exception sets errorFlow and clears credentials instead.
 */
package app.login.ueno

suspend fun WebViewUenoViewModel.checkRedirectUrl(onSuccess: () -> Unit, ) {
    // With no stored account id, it returns without calling anything.
    val userId = session.accountDetails?.id ?: return
    try {
        val updatedAccount = loginManager.api().loadUserProfile(userId)
        if (updatedAccount.accessToken.isNotEmpty()) {
            onSuccess()
        } else {
            errorFlow.value = true
            clearCredentials()
        }
    } catch (_: Exception) {
        errorFlow.value = true
        clearCredentials()
    }
}
