/*
 * Stacks a value above an uppercased label, both centred, with an overload that maps the stats
 * cards' text and textHeader names onto value and text and keeps every style and colour default.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme as Theme

@Composable
fun RowStatsValueText(
    modifier: Modifier = Modifier,
    value: String,
    text: String,
    style: TextStyle = Theme.typography.number40,
    color1: Color = Theme.colors.endGroupForTextUnit,
    color2: Color = Theme.colors.endGroupForTextUnit,
    style1: TextStyle = Theme.typography.text20bUppercase,
    ) {
    // The positional arguments are modifier, verticalArrangement and horizontalAlignment, so both
    // lines sit at the top and are centred across the column's width.
    Column(
        modifier,
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Text(
            value,
            color = color1,
            style = style,
            textAlign = TextAlign.Center
        )
        // The label is uppercased before display, so callers may pass it in any case.
        Text(
            text = text.uppercase(),
            color = color2,
            style = style1,
            textAlign = TextAlign.Center,
            )
    }
}

/** The value ([text]) above its label ([textHeader]), as the team stats cards call it. */
@Composable
fun RowStatsValueText(
    modifier: Modifier = Modifier,
    text: String,
    textHeader: String,
) = RowStatsValueText(modifier = modifier, value = text, text = textHeader)
