package app.domain.grid

/**
 * One grid of a page: its modules, laid out as they are or split into [tabs] when
 * [sectionType] is TAB.
 */
data class ComparatorData(
    val id: String,
    val sectionType: ModuleSectionType,
    val gridConfig: GridConfig,
    val tabs: List<GridTab>,
    val modules: List<Module>
) {
    /** The grid's display settings (its colours), as the rugby pages read them. */
    val config: GridConfig get() = gridConfig
}
