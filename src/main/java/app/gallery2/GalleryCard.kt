package app.gallery2

/**
 * Each variant carries a fixed string key, separate from the enum constant's name.
 */
enum class GalleryCard(val key: String) {
    A("gallery-app-list-card-a"),
    B("gallery-app-list-card-b"),
    C("gallery-app-list-card-c"),
    ;

    companion object {
        /** The variant whose key is [value]; an unknown or missing key gives A. */
        fun fromValue(value: String?): GalleryCard = entries.firstOrNull { it.key == value } ?: A
    }
}
