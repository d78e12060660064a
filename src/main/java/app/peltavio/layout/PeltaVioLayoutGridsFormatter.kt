package app.peltavio.layout

import app.domain.grid.ModuleType

/** The module types of a match page that the football screens draw. */
class PeltaVioLayoutGridsFormatter {
    companion object {
        val MODULE_FOOTBALL_HEADER = ModuleType.MODULE_FOOTBALL_HEADER
        val MODULE_FOOTBALL_CONTENT = ModuleType.MODULE_FOOTBALL_CONTENT
    }
}
