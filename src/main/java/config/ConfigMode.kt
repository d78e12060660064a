/*
 * Three configuration modes, each carrying a lowercase string form in type.
 */
package config

enum class ConfigMode(val type: String) {
    CLIENT("client"),
    MASTER("master"),
    MIXED("mixed")
}
