package media

/** The sizes an image can be asked for; [type] is the size's path segment in image urls. */
enum class ImageSize(val type: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
}
