package ads.ui

import androidx.compose.ui.graphics.Color

/** The black background sponsor and advert blocks are drawn on. */
val BlackBgColor: Color = Color(0xFF000000)
