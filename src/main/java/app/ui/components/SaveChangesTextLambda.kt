/*
 * Shows a button label in the strong text colour and button style, using a caller-supplied label
 * or else a localized fallback string.
 */
package app.ui.components

import androidx.compose.foundation.currentColorPalette
import androidx.compose.foundation.tokenColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * Button label: [label] when it is not empty, otherwise the "save changes" string resource.
 */
class SaveChangesTextLambda(
    private val label: String?,
) {
    @Composable
    operator fun invoke() {
        // Null and zero-length labels both become null and fall back; a label of only spaces is
        // still shown.
        val customLabel =
            if (label != null && label.length > 0) label else null
        val text = customLabel ?: stringResource(R.string.save_changes)
        Text(
            text = text,
            color = tokenColor("TEXT_STRONG", currentColorPalette()),
            style = AppTheme.typography.button,
        )
    }
}
