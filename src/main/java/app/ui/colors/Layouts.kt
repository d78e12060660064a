package app.ui.colors

/**
 * Each header layout is optional, so any or all may be null.
 */
data class Layouts(

    val footballHeaderPlayer: FootballHeaderPlayer?,
    val headerGallery: HeaderGallery?,
    val headerNews: HeaderNews?,
    val headerVideo: HeaderVideo?,
)
