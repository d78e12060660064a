package app.ui.components.indicators

import androidx.compose.ui.graphics.Color

/** Page indicator colours: the current page's track, the other pages' tracks, and the progress fill. */
class IndicatorsColors(
    val active: Color,
    val inactive: Color,
    val fill: Color,
)
