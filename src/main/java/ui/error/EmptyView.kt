/*
 * Shows one centred line of text filling the available space. The caller may override the message,
 * the vertical padding and the colour; each null falls back to the no_results_available string or
 * the theme's secondary text colour.
 */
package ui.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
internal fun EmptyView(
    text: String? = null,
    topPadding: Dp = 76.dp,
    color: Color? = null
) {
    // Vertical padding applies to top and bottom alike, so the default of 76.dp removes 152dp from
    // the height that the text is centred in.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = topPadding),
        contentAlignment = Alignment.Center
    ) {

        // The 40dp horizontal padding keeps wrapped text away from the screen edges.
        Text(
            text = text ?: stringResource(R.string.no_results_available),
            modifier = Modifier.Companion
                .padding(horizontal = 40.dp),
            color = color ?: AppTheme.colors.textColors().secondary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title50
        )
    }
}
