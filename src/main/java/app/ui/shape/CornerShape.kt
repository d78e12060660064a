package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A shape with all four corners rounded by [radius]. */
class CornerShape(radius: Dp) : Shape by RoundedCornerShape(radius)
