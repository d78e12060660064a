/*
 * Two app variants, each tied to a fixed string key.
 */
package app.slider.variants

enum class SliderAppVariant(val key: String) {
    A("slider-app-a"),
    B("slider-app-b"),
}
