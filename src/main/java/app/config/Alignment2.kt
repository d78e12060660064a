/*
 * Left and center alignment, each paired with its lowercase string form.
 */
package app.config

enum class Alignment2(val align: String) {
    LEFT("left"),
    CENTER("center")
}
