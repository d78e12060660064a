/*
 * Shows the localized "position" label text, using the theme's label typography and the shared
 * label text colour.
 */
package app.comparator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R
import ui.theme.labelTextColor

internal val PositionLabelLambda: @Composable () -> Unit = {
    val text = stringResource(R.string.position)
    val style = AppTheme.typography.label
    Text(
        text = text,
        color = labelTextColor(),
        style = style
    )
}
