package app.notifications

/** Whether a notification topic is offered to the user. */
enum class NotificationVisibility {
    VISIBLE,
    HIDDEN
}
