/*
 * Bundles four nullable color groups, one per header layout variant.
 */
package app.ui.colors

data class Layouts(

    val footballHeaderPlayer: PlayerColors?,
    val headerGallery: HeaderGallery?,
    val headerNews: NewsColors?,
    val headerVideo: Video?,
)
