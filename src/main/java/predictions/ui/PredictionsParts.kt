package predictions.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R
import designsystem.ColorSet

/** A prediction card; with [enableBorders] it is outlined in the theme's divider colour. */
@Composable
internal fun CustomCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    enableBorders: Boolean,
    content: @Composable () -> Unit,
) = app.ui.components.CustomCard(
    modifier = modifier,
    colors = colors,
    shape = shape,
    border = if (enableBorders) BorderStroke(1.dp, AppTheme.colors.divider) else null,
    content = content,
)

/** A text in the main colour of the colour set [color]. */
@Composable
internal fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorSet,
    style: TextStyle,
    textAlign: TextAlign? = null,
) = androidx.compose.material3.Text(text = text, modifier = modifier, color = color.primary, style = style, textAlign = textAlign)

/** The label of the predict button. */
@Composable
internal fun PredictButtonContent() {
    androidx.compose.material3.Text(text = stringResource(R.string.prediction_participate_text), style = AppTheme.typography.button10)
}
