package app.ui.stats

/** The unit a bar stat's values are shown in (DISTANCE values come in metres and show as km). */
enum class StatUnit {
    NONE,
    PERCENTAGE,
    SPEED,
    DISTANCE
}
