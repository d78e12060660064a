/*
 * Shows a score stacked between a plus and a minus button; the buttons only call back, so the
 * caller must change score for the number to move.
 */
package score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import app.theme.AppTheme

/** A score to pick: "+" above it raises it, "-" below lowers it (the caller keeps the bounds). */
@Composable
fun ScoreCounter(onPlus: () -> Unit, onMinus: () -> Unit, score: MutableIntState) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        TextButton(onClick = onPlus) { Text("+") }
        // Reading intValue here recomposes the text whenever the caller's state changes.
        Text(text = score.intValue.toString(), style = AppTheme.typography.number40, color = AppTheme.colors.textPrimary)
        TextButton(onClick = onMinus) { Text("-") }
    }
}
