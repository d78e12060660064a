package media

/** The kind of content a slider or list shows. */
enum class MediaCategory { NEWS, VIDEO, GALLERY, CUSTOM }
