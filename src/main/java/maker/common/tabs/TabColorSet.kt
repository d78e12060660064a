package maker.common.tabs

import androidx.compose.ui.graphics.Color
import designsystem.ColorSet

// The tab colours of a colour set: the selected title, the other titles and the selection bar.
fun ColorSet.activeText(): Color = content
fun ColorSet.inactiveText(): Color = secondary
fun ColorSet.indicator(): Color = indicator
