package app.ui.gamedetail

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.colors.DetailMatchColorsKey

/** One scorer line of the home side, left-aligned under the home team (the home form of ScorerAway). */
@Composable
fun Scorer(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.text20bUppercase,
        color = DetailMatchColorsKey.localDetailMatchColors.current.color ?: LocalContentColor.current,
        textAlign = TextAlign.Start,
    )
}
