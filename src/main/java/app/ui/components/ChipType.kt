package app.ui.components

/** How a [MakerChip] is drawn: [FILLED] sits on the brand's button colour. */
enum class ChipType {
    FILLED
}
