package app.theme.tabs

import androidx.annotation.ColorRes
import androidx.compose.runtime.staticCompositionLocalOf

/** Colour resources of tab titles: [selected] for the tab on screen, [unselected] for the others. */
data class TabsColors(
    @ColorRes val selected: Int,
    @ColorRes val unselected: Int,
)

/** The tab title colours in effect; dark for the selected tab and grey for the others unless provided. */
val LocalTabsColors = staticCompositionLocalOf {
    TabsColors(selected = android.R.color.black, unselected = android.R.color.darker_gray)
}
