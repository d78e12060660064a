/*
 * Shows the selector sheet button's localized text in the theme's strong typography, with a colour
 * looked up under the key "TEXT_STRONG".
 */
package app.comparator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

internal val SelectorButtonTextLambda: @Composable () -> Unit = {
    val text = stringResource(R.string.ch_selector_sheet_button)
    val style = AppTheme.typography.strong
    Text(
        text = text,
        color = Color(androidx.compose.foundation.d_2.b(
            currentComposer, 0, "TEXT_STRONG",
            androidx.compose.foundation.e.c(currentComposer, 0)
        ).toULong()),
        style = style
    )
}
