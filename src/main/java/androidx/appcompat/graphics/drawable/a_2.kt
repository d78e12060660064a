package androidx.appcompat.graphics.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object a_2 {
    /** A round badge: the modifier sized to sizeDp and filled with color in a circle. */
    @JvmStatic
    fun b(sizeDp: Int, modifier: Modifier, color: Color): Modifier =
        modifier.size(sizeDp.dp).background(color, CircleShape)
}
