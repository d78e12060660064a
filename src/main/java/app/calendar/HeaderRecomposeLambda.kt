package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls Shield again with the captured arguments.
 */
@Composable
fun HeaderRecomposeLambda(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    Shield(url = title, nameTeam = subtitle, modifier = modifier)
}
