package app.ui.gamedetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** One line of the match header's date or status text, in the given style, colour and alignment. */
@Composable
fun textTemplatePeltaVio(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign
) {
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
}
