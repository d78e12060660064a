package rugby.matches.model

/** How a matches module lays out its games; [label] is the module config's displayMode value. */
enum class DisplayMode(val label: String) {
    LIST("list"),
}
