/*
 * Draws an 80 by 64 dp right-pointing tag, filled with the calendar color from the events color
 * scheme and labeled for accessibility. One path defines the shape, and the theme mode only
 * decides whether it is drawn with rounded or sharp corners.
 */
package app.matchinfo.labels

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeType
import app.theme.ThemeMode
import app.colors.LocalNextEventsColors

@Composable
fun CalendarItemB(
    modifier: Modifier = Modifier,
) {
    val colors = LocalNextEventsColors.current
    // The double-bang throws a NullPointerException during composition when the scheme has no
    // calendar color.
    val borderColor = colors.calendar!!

    val themeMode = LocalThemeType.current
    Canvas(
        modifier = modifier
            .width(80.dp)
            .height(64.dp)
            .background(Color.Transparent)

            .semantics { contentDescription = "calendarBTag" }
    ) {

        // Corner rounding is derived from an eighth of the canvas size
        val cornerRect = Rect(offset = Offset.Zero, size = size / 8f)

        // Five points trace the tag: at 80 dp wide, the slanted edges start at 65 dp and meet in a
        // tip at 80 dp, 32 dp down.
        val path = Path().apply {
            moveTo(x = 0f, y = 0f)
            lineTo(x = size.width - 15.dp.toPx(), y = 0f)
            lineTo(x = size.width, y = size.height / 2f)
            lineTo(x = size.width - 15.dp.toPx(), y = size.height)
            lineTo(x = 0f, y = size.height)
            close()
        }

        if (themeMode == ThemeMode.LIGHT) {
            drawIntoCanvas { canvas ->
                canvas.drawOutline(
                    outline = Outline.Generic(path),
                    paint = Paint().apply {
                        this.color = borderColor
                        // Light mode rounds the corners: the size divided by eight is 10 by 8 dp,
                        // so the radius is 10 / 3, about 3.3 dp.
                        this.pathEffect = PathEffect.cornerPathEffect(cornerRect.maxDimension / 3)
                    }
                )
            }
        } else {
            // Other modes fill the same path with sharp corners.
            drawPath(
                path = path,
                color = borderColor,
            )
        }
    }
}
