/*
 * Builds a composable lambda that, when invoked, shows the given text centered in the theme's
 * button typography.
 */
package hero.variants

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

fun TextLambda(
    text: String
): @Composable () -> Unit = {
    Text(
        text = text,
        color = androidx.compose.foundation.a(),
        style = AppTheme.typography.button,
        textAlign = TextAlign.Center
    )
}
