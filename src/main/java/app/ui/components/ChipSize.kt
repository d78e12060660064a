package app.ui.components

/** The size of a [MakerChip]: [Sm] is the small chip of top bars. */
enum class ChipSize {
    Sm
}
