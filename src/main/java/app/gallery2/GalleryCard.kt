/*
 * Three gallery list card variants, each tied to a fixed string key.
 */
package app.gallery2

enum class GalleryCard(val key: String) {
    A("gallery-app-list-card-a"),
    B("gallery-app-list-card-b"),
    C("gallery-app-list-card-c"),
}
