/*
 * Provides the view-details label slot as a shared composable lambda with 4 dp padding on both
 * sides and theme label style.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme

internal object RalriVelComposables {

    /**
     * Colour is resolved by name during composition and rebuilt from its ULong form; the explicit
     * W700 weight takes precedence over the weight in the label style.
     */
    val viewDetailsLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dp_view_details),
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            // Resolves the "TEXT_STRONG" colour
            color = androidx.compose.ui.graphics.Color(androidx.compose.foundation.d_2.b(currentComposer, 0, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0)).toULong()),
            fontWeight = FontWeight.W700,
            style = AppTheme.typography.label
        )
    }


}
