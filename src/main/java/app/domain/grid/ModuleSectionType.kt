package app.domain.grid

/** Whether a grid shows its areas as tabs or all at once. */
enum class ModuleSectionType {
    TAB,
    NO_DIVISION
}
