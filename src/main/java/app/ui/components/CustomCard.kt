package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as Theme

@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    elevated: Boolean = true,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // Elevation is all or nothing: elevated picks the theme's object elevation, otherwise 0.dp, so
    // callers cannot pass an in-between value.
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (elevated) Theme.objectStyle.elevation.value() else 0.dp
        ),
        border = border
    ) {
        content()
    }
}
