package app.ui.icons

/**
 * The app's named icons; [iconName] is the base name of the drawable that IconResourceUtils
 * resolves in the brand's icon set.
 */
enum class MakerIcon(val iconName: String) {
    ArrowLeft("arrow_left"),
    TrayArrowUp("arrow_drop_up")
}
