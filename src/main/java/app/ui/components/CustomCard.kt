package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as Theme

@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    elevated: Boolean = true,
    border: BorderStroke? = null,
    outlined: Boolean = false,
    hasShadow: Boolean? = null,
    enableBorders: Boolean = false,
    clip: Boolean = false,
    content: @Composable () -> Unit
) {
    // Elevation is all or nothing: elevated picks the theme's object elevation, otherwise 0.dp, so
    // callers cannot pass an in-between value.
    Card(
        modifier = if (clip) modifier.clip(shape) else modifier,
        shape = shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (hasShadow ?: elevated) Theme.objectStyle.elevation.value() else 0.dp
        ),
        border = border ?: if (outlined || enableBorders) BorderStroke(1.dp, Theme.colors.divider) else null
    ) {
        content()
    }
}

/** The card in the form the video footers call it: [shadow] gives it the theme's elevation. */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    cornerShape: RoundedCornerShape,
    shadow: Boolean,
    content: @Composable () -> Unit
) = CustomCard(modifier = modifier, colors = colors, shape = cornerShape, elevated = shadow, content = content)

/**
 * The card in the form the video cards call it: [cornerRadius] is its shape; with [applyHaze] it
 * keeps the theme's elevation, without it the card lies flat.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    cornerRadius: RoundedCornerShape,
    applyHaze: Boolean,
    content: @Composable () -> Unit
) = CustomCard(modifier = modifier, shape = cornerRadius, elevated = applyHaze, content = content)
