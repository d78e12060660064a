/*
 * Maps the string type keys of related content onto a fixed set of kinds.
 */
package relatedcontent.ui

enum class RelatedContentType(
    val key: String,
) {
    VIDEO("video"),
    GALLERY("gallery"),
    NEWS("news"),
    NONE("none"),
}
