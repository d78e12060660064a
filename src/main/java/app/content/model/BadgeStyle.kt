package app.content.model

/** Which logo of a team or broadcaster to show: its own colours, or the white or black version. */
enum class BadgeStyle {
    GENERIC,
    WHITE,
    BLACK
}
