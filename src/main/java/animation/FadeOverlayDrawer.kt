/*
 * Draws the content first, then paints a vertical gradient over it from transparent to the given
 * color, so the bottom fifth of the area fades into that color.
 */
package animation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class FadeOverlayDrawer(val color: Color) : (ContentDrawScope) -> Unit{
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // A height of 500 gives a gradient running from y 400 to y 500.
        scope.drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    color
                ),
                startY = scope.size.height * 0.8f,
                endY = scope.size.height
            )
        )
    }
}
