/*
 * Lists the login options, and key turns each name into camel case, so NO_LOGIN gives NoLogin.
 */
package app.content

enum class LoginProvider {
    LOGIN_DSP, LOGIN_DRUID, LOGIN_ALLIANCE, LOGIN_UENO, LOGIN_UNIDY, NO_LOGIN;
    val key: String get() = name.split('_').joinToString("") { part -> part.lowercase().replaceFirstChar { it.uppercaseChar() } }
}
