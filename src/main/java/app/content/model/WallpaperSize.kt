/*
 * Lists wallpaper sizes, each carrying its string key in type.
 */
package app.content.model

enum class WallpaperSize(val type: String) {
    LARGE("large-wp"),
    MEDIUM("medium-wp"),
    SMALL("small-wp"),
    XLARGE("xlarge-wp"),
    XSMALL("xsmall-wp"),
    XXLARGE("xxlarge-wp")
}
