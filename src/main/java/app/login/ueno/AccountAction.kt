/*
 * Pairs each account action with the string key used to look it up.
 */
package app.login.ueno

enum class AccountAction(private val key: String) {
    LOGOUT("logout"),
    DELETEACCOUNT("delete"),
    CHANGEPASSWORD("change");

    fun getKey(): String = key
}
