package app.repository

/**
 * The kinds of content that reactions and gamification can be switched on for. The config lists
 * the keys of the kinds it enables ("all" enables every kind).
 */
object VideoCategory {

    /** The content a reaction is made on. */
    enum class ContentTargetKind(private val key: String) {
        ALL("all"),
        NEWS("news"),
        VIDEOS("videos"),
        GALLERIES("galleries");

        fun key(): String = key
    }

    /** The content gamification is enabled for. */
    enum class ContentType(val value: String) {
        ALL("all"),
        VIDEOS("videos")
    }
}
