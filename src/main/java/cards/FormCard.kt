/*
 * Draws a news-body form as a full-width card, padded by the theme's medium dimension, with
 * corners from the brand config's card radius. The card is built inside ThemeProvider, so the
 * background it reads from AppTheme is read within the scope of the colour overrides.
 */
package cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.colors.ThemeColors
import app.ui.colors.ThemeProvider
import app.ui.components.CustomCard

/** A form inside a news body: a full-width card that draws [content] under the [colorsOverrides]. */
@Composable
fun FormCard(colorsOverrides: ThemeColors, content: @Composable () -> Unit) {
    ThemeProvider(colorsOverrides) {
        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background),
            shape = RoundedCornerShape(LocalBrandConfig.current.corners.cardRadius),
        ) {
            // The caller's content is drawn inside the card, under the same overrides.
            content()
        }
    }
}
