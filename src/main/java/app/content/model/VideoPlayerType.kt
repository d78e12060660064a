package app.content.model

/** Which player a video's code is for; the server's "vimeo" and "youtube", anything else OTHER. */
enum class VideoPlayerType {
    VIMEO,
    YOUTUBE,
    OTHER
}
