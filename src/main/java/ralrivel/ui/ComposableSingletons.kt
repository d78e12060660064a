/*
 * Holds three composable text labels as singleton lambda values; each draws one string resource
 * with a colour and style taken from the app theme.
 */
package ralrivel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme as Theme
import com.weldaria.maker.common.R

@Suppress("ComposableNaming", "MoveLambdaOutsideParentheses")
object ComposableSingletons {
    /**
     * As a val on an object, one lambda instance is shared by every caller, so passing it as a
     * parameter never yields a new instance.
     */
    internal val dpWayLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.dp_way),
            color = Theme.colors.textPrimary,
            style = Theme.typography.bodyMedium,
        )
    }

    /**
     * Matches dpWayLabel in colour and style.
     */
    internal val countryLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.country),
            color = Theme.colors.textPrimary,
            style = Theme.typography.bodyMedium,
        )
    }

    /**
     * Uses textStrong and labelLarge, unlike the bodyMedium style of countryLabel and dpWayLabel.
     */
    internal val saveButtonLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.dp_button_save),
            color = Theme.colors.textStrong,
            style = Theme.typography.labelLarge,
        )
    }
}
