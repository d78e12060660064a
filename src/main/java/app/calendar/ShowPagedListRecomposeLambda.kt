package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Calls Name again with the captured arguments.
 */
@Composable
fun ShowPagedListRecomposeLambda(color: Long, modifier: Modifier, text: String) {
    Name(nameTeam = text, color = Color(color.toULong()), modifier = modifier)
}
