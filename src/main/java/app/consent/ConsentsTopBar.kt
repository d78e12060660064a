/*
 * Draws the consents page title as one full-width line of text in the theme's title style and
 * primary text colour.
 */
package app.consent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The title bar of the consents page. */
@Composable
fun ConsentsTopBar() {
    // The text comes from a string resource, with 16 dp padding on every side.
    Text(
        stringResource(R.string.consents),
        Modifier.fillMaxWidth().padding(16.dp),
        style = AppTheme.typography.title40,
        color = AppTheme.colors.textPrimary,
    )
}
