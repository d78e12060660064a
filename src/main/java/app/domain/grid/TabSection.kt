package app.domain.grid

/** The modules shown under one grid tab. */
data class TabSection(
    val modules: List<Module>
)
