/*
 * Draws the privacy policy header as a column holding a Material 3 top app bar, titled with the
 * localized privacy policy string, above a horizontal divider. The title's text color is read from
 * ThemeProvider.LocalTopBarColor, while the bar and divider take theirs from ThemeColors. Every
 * color is force-unwrapped, so a null theme value throws during composition.
 */
package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.HorizontalDivider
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
fun PrivacyPolicyTitle() {
    val typography = LocalTypography.current

    Text(
        text = stringResource(id = R.string.privacy_policy),
        style = typography.title40,
        color = ThemeProvider.LocalTopBarColor.current.b!!
    )
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyTopBar() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero window insets keep the bar from adding padding for the system bars.
        TopAppBar(
            title = {
                PrivacyPolicyTitle()
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = ThemeColors.current.c!!,
                titleContentColor = ThemeColors.current.b!!,
            )
        )
        HorizontalDivider(color = ThemeColors.current.d!!)
    }
}
