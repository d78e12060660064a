/*
 * Holds one shared composable lambda that draws the update button label: localized text in white,
 * using the theme's button10 typography.
 */
package app.maker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

internal object FirebaseRemoteConfigSingletons {
    val updateButtonLambda: @Composable() () -> Unit = {
        Text(
            text = stringResource(R.string.frc_update_button),
            color = Color.White,
            style = Theme.typography.button10
        )
    }
}
