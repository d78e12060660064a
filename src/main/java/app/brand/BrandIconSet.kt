package app.brand

/**
 * Icon family chosen by the branding; drawables of a family end with its suffix.
 */
enum class BrandIconSet {
    DEFAULT_LINE,
    ORGANIC_LINE,
    GEOMETRIC_LINE,
    ORGANIC_SOLID,
    GEOMETRIC_SOLID;

    fun suffix(): String = "_" + name.lowercase()
    val d: BrandIconSet get() = this
    val value: BrandIconSet get() = this
    val iconSet: BrandIconSet get() = this
}
