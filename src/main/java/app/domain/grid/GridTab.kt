package app.domain.grid

/** A tab of a tabbed grid: its [label] and the modules of its area, if the page sent one. */
data class GridTab(
    val label: TabLabel,
    val section: TabSection?
)
