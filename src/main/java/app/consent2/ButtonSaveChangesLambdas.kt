/*
 * Holds one stored composable lambda that draws the save-changes label in the theme's label
 * typography. Its text color comes from ColorContrast, which is given the theme's primary text
 * color, "TEXT_STRONG" and e.c().
 */
package app.consent2

import androidx.compose.foundation.e
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.ColorContrast
import app.theme.AppTheme
import com.weldaria.maker.common.R

internal object ButtonSaveChangesLambdas {
    
    /**
     * Kept as a val in an object, so every caller that passes this content slot gets the same
     * lambda instance.
     */
    val saveChangesLabel: @Composable () -> Unit = @Composable {
            val strongText = stringResource(R.string.save_changes)
            val strongStyle = AppTheme.typography.label
            val contrastColor = ColorContrast.chooseContrastTextColor(AppTheme.colors.text.primary, "TEXT_STRONG", e.c())
            Text(text = strongText, color = contrastColor, style = strongStyle)
    }
}
