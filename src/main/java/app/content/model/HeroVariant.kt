package app.content.model

/**
 * Set of available hero variants.
 */
enum class HeroVariant(val key: String) {
    /**
     * Each key is "hero-" plus the lowercase letter, e.g. B gives "hero-b".
     */
    A("hero-a"),
    B("hero-b"),
    C("hero-c")
}
