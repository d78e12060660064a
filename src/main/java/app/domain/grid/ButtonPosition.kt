package app.domain.grid

/** Where a module header's button sits: above or below the module. */
enum class ButtonPosition {
    TOP,
    BOTTOM
}
