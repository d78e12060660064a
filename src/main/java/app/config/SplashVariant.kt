/*
 * Splash background variants; each key is matched against the server's variant value.
 */
package app.config

enum class SplashVariant(val key: String) {
    DEFAULT("default"),
    BRAND("brand"),
    IMAGE("image"),
    COLOR("color");
}
