/*
 * Holds two shared composable label slots, cancel and confirm, both padded 8 dp vertically and
 * using the theme label typography.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme

internal object BottomSheetComposables {
    /**
     * As an object property, every caller gets the same lambda instance; its colour comes from the
     * theme's primary text colour.
     */
    val cancelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppTheme.colors.textColors().primary(),
            style = AppTheme.typography.label,
        )
    }
    /**
     * Unlike the cancel label, the colour is looked up by name during composition, then rebuilt
     * into a Color from the ULong form of the returned value.
     */
    val confirmLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.confirm),
            modifier = Modifier.padding(vertical = 8.dp),
            // Resolves the "TEXT_STRONG" colour
            color = androidx.compose.ui.graphics.Color(androidx.compose.foundation.d_2.b(currentComposer, 0, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0)).toULong()),
            style = AppTheme.typography.label,
        )
    }
}
