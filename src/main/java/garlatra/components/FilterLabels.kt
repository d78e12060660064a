package garlatra.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

/** Label of the filter sheet's button that clears the chosen filters. */
@Composable
fun ClearFilterLabel() {
    Text(
        text = stringResource(R.string.clear_filters),
        style = Theme.typography.button,
        color = Theme.colors.text.secondary,
        maxLines = 1
    )
}

/** Label of the filter sheet's button that applies the chosen filters and closes the sheet. */
@Composable
fun ApplyFilterLabel() {
    Text(
        text = stringResource(R.string.ch_selector_sheet_button),
        style = Theme.typography.button,
        color = Theme.colors.brand.color,
        maxLines = 1
    )
}
