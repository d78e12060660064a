package app.ui.topbar

/** The screens that draw the shared [TopBar], each with the title the bar shows for it. */
enum class TopBarScreen(val title: String) {
    /** The More screen's bar has no title, like the bar the More screen draws itself. */
    MORESCREEN("")
}
