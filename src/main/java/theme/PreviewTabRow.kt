package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the categorised tab rows: the row's container, its selection indicator and the divider under it. */
object PreviewTabRow {
    data class TabRowColors(
        val containerColor: Color? = Color.White,
        val indicatorColor: Color? = Color(0xFF1A1A1A),
        val dividerColor: Color? = Color(0xFFE0E0E0),
    )

    /** The tab row colours in effect: the defaults above unless a screen provides others. */
    val LocalTabsColor = staticCompositionLocalOf { TabRowColors() }
}
