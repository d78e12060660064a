package app.content.model

import user.GuestUser

/**
 * The current user as the screens read it: the signed-in account when there is one, else the
 * guest the app created. [brandingId] is the branding the app shows now.
 */
class SessionUser(account: AccountDetails?, guest: GuestUser?, val brandingId: String?) {
    val id: String? = account?.id
    val token: String? = account?.accessToken
    val name: String? = account?.name ?: guest?.name
    val uuid: String = guest?.uuid.orEmpty()
    val isLoggedIn: Boolean = account != null
    val isGuest: Boolean = account == null

    /** No one is signed in: the user is the guest. */
    fun isAnonymous(): Boolean = isGuest
}
