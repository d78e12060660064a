package app.ui.components.indicators

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The page indicators' colours; ProvideIndicatorsColors sets them for a kind of pager. */
val LocalIndicatorsColors = staticCompositionLocalOf {
    IndicatorsColors(active = Color.White, inactive = Color.Gray, fill = Color.LightGray)
}
