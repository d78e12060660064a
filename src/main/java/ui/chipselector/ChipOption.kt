package ui.chipselector

/** Which of the two chips of a ChipSelector is selected. */
enum class ChipOption {
    CHIP_LEFT,
    CHIP_RIGHT,
}
