/*
 * Link destination kinds, each paired with a lowercase string key returned by getKey.
 */
package hero.items

enum class LinkTarget(private val key: String) {
    PAGE(key = "page"),
    URL("url"),
    AUDIO("audio");
    fun getKey(): String = key
}
