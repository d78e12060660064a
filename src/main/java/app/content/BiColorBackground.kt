package app.content

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import ads.ui.ThemeColors

/**
 * Live uses the live palette. Otherwise it uses the quaternary background with the accent colour.
 */
@Composable
fun ShowBiColorBackground(
    live: Boolean
) {
    val topColor: Color = if (live) LocalDesignSystem.current.live().secondary() else LocalDesignSystem.current.background().quaternary()
    val middleColor: Color = if (live) LocalDesignSystem.current.live().primary() else LocalDesignSystem.current.accent().primary()

    biColorCanvas(topColor, middleColor)
}

@Composable
fun ShowBiColorBackgroundPeltaVio(
) {
    val topColor: Color = AppTheme.colors().background().quaternary()
    val middleColor: Color = ThemeColors.peltaVioAccentColor()

    biColorCanvas(topColor, middleColor)
}

/**
 * Fills the whole canvas with topColor, then paints a trapezoid in middleColor over its right
 * side.
 */
@Composable
fun biColorCanvas(topColor: Color, middleColor: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(topColor)
    ) {
        val width = size.width
        val height = size.height

        // Crear un Path que dibuje el trapecio
        val trapezoidPath = androidx.compose.ui.graphics.Path().apply {
            // The left edge slants. On a 300px-wide canvas the shape spans x 200–300 at the top
            // and 100–300 at the bottom.
            moveTo(2 * width / 3, 0f) // Iniciar en el borde superior a 2/3 del ancho
            lineTo(width, 0f) // Dibujar la línea superior
            lineTo(width, height) // Dibujar la línea derecha hasta el borde inferior
            lineTo(width / 3, height) // Dibujar la línea inferior hasta 1/3 del ancho
            close() // Cerrar el path para completar el trapecio
        }

        // Dibujar el trapecio con el color de destino
        drawPath(
            path = trapezoidPath,
            color = middleColor
        )
    }
}

@Composable
fun showBiColorBackgroundPeltaVio() = ShowBiColorBackgroundPeltaVio()
