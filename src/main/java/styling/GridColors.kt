package styling

import androidx.compose.ui.graphics.Color
import app.content.ColorContrast
import app.domain.grid.GridConfig

/** The text colour of the token [textToken] on the grid [gridConfig] (see ColorContrast.resolveTextColor). */
fun gridColor(gridConfig: GridConfig?, textToken: String): Color? = ColorContrast.resolveTextColor(gridConfig, textToken)

/** The text colour of the token [textToken] that reads on [background], else [fallbackHex]'s (see ColorContrast.chooseContrastTextColor). */
fun paletteColor(background: Color, textToken: String, fallbackHex: String): Color =
    ColorContrast.chooseContrastTextColor(background, textToken, fallbackHex)
