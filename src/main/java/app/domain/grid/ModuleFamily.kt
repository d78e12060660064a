package app.domain.grid

/** Groups of module types that screens draw the same way. */
enum class ModuleFamily {
    COMMON,
    WIDGET,
    FOOTBALL,
    FOOTBALL_PLAYER,
    RUGBY,
    VENUE,
    COMPARATOR
}
