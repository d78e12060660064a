/*
 * Enumerates two kinds, each holding a private lowercase type string.
 */
package app.login

enum class ConfigKind(private val type: String) {
    CONFIG("config"),
    SHOPPING("shopping")
}
