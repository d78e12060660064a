/*
 * Defines the string keys that the alignment mapping functions compare configuration values
 * against.
 */
package hero.variants

enum class ContentAlignment(val key: String) {
    CENTER("center"),
    BOTTOM_CENTER("bottomCenter"),
    LEFT("left")
}
