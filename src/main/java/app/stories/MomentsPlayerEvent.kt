package app.stories

/** Events the app sends to an open moments player. */
enum class MomentsPlayerEvent {
    DISMISS_MOMENTS_PLAYER
}
