/*
 * Builds the consents top bar as three nested composable lambdas. colorsLambda applies the current
 * color overrides through ThemeProvider around appBarLambda. appBarLambda places a TopAppBar,
 * titled by titleLambda, above a divider. Unlike ConsentsDruidLambdas, the bar gets zero window
 * insets. Any null topBar color hits a !! and throws during composition.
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
import app.theme.MakerTheme
import app.topbar.LocalTopBarColor
import ads.ui.ThemeColors
import app.ui.colors.ThemeProvider
import com.weldaria.maker.common.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object ConsentsDspLambdas {

    /**
     * The Text color from LocalTopBarColor overrides the bar's titleContentColor for this title.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.consents),
            style = MakerTheme.LocalTypography.current.title40,
            color = LocalTopBarColor.current.title!!
        )
    }

    val appBarLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // With zero insets the bar adds no status bar padding, so any needed padding must come
            // from the caller.
            TopAppBar(
                title = titleLambda,
                windowInsets = WindowInsets(0, 0, 0, 0),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ThemeColors.topBar.container!!,
                    titleContentColor = ThemeColors.topBar.title!!
                )
            )
            // The divider sits directly under the bar inside the Column, and its color comes from
            // ThemeColors.
            HorizontalDivider(color = ThemeColors.topBar.divider!!)
        }
    }

    /**
     * MakerTheme.LocalColorOverrides is resolved at composition time.
     */
    val colorsLambda: @Composable () -> Unit = {
        ThemeProvider(overrideColors = MakerTheme.LocalColorOverrides.current, content = appBarLambda)
    }
}
