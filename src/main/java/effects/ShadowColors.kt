package effects

import androidx.compose.ui.graphics.Color

/** Colours of the shadows elevated controls cast. */
object ShadowColors {
    /** The soft shadow all around a control: Compose's own default ambient colour. */
    fun ambient(): Color = Color.Black
}
