/*
 * Draws a checkbox labelled with the "all" string that shows isSelected and calls onClick on a
 * tap.
 */
package app.profile.consents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The "select all" box of a consents page. */
@Composable
fun SelectAllCheckbox(isSelected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The row and the box both call onClick and ignore the new checked value, so the caller
        // must flip isSelected itself.
        Checkbox(checked = isSelected, onCheckedChange = { onClick() })
        Text(stringResource(R.string.all), color = AppTheme.colors.textPrimary)
    }
}
