package androidx.compose.animation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 {
    /** Background with an optional shape; bit 2 of defaultsMask means the shape was left out. */
    @JvmStatic
    fun a(color: Color?, modifier: Modifier, shape: Shape?, defaultsMask: Int, marker: Any?): Modifier =
        backgroundWithColor(color, modifier, shape, defaultsMask, marker)
}
