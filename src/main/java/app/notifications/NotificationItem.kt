package app.notifications

/**
 * A notification topic the user can switch on or off: its [id], the [group] (category) it belongs
 * to, its [label] and [description]; [enabled] is the user's choice, [pushEnabled] whether push
 * delivery is allowed for it.
 */
data class NotificationItem(
    val id: String,
    val group: String,
    val label: String,
    val description: String,
    val visibility: NotificationVisibility,
    var pushEnabled: Boolean,
    var enabled: Boolean
) {
    /** Whether the screen checks this item against the preferences stored on the device. */
    var markRead: Boolean = false
}
