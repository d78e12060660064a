/*
 * Builds the same privacy policy header as PrivacyPolicyTopBar under Dsp names: a column holding a
 * Material 3 top app bar, titled with the localized privacy policy string, over a divider. The
 * title color comes from ThemeProvider.LocalTopBarColor, and the bar and divider colors come from
 * ThemeColors. Each color is force-unwrapped, so a null value throws during composition.
 */
package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.theme.LocalTypography
import app.theme.ThemeProvider
import ads.ui.ThemeColors

@Composable
fun PrivacyPolicyDspTitle() {
    val typography = LocalTypography.current

    Text(
        text = stringResource(id = R.string.privacy_policy),
        style = typography.title40,
        color = ThemeProvider.LocalTopBarColor.current.b!!
    )
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyDspTopBar() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Zero insets stop the bar from padding itself for the status bar.
        TopAppBar(
            title = {
                PrivacyPolicyDspTitle()
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = ThemeColors.current.c!!,
                titleContentColor = ThemeColors.current.b!!,
            )
        )
        Divider(color = ThemeColors.current.d!!)
    }
}
