package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ActionButton

/** The screen's main call to action, drawn as the app's action button. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    colors: ButtonColors,
    content: @Composable () -> Unit,
) = ActionButton(onClick = onClick, modifier = modifier, shape = shape, colors = colors, content = { content() })
