/*
 * Shows the localized search string as placeholder text in the theme's bodyLarge style, with its
 * color taken from d_2.a().
 */
package rugby.belvotix.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.theme.AppTheme

val searchPlaceholderText: @Composable () -> Unit = {
  Text(
    text = stringResource(R.string.search),
    color = d_2.a(),
    style = AppTheme.typography.bodyLarge,
  )
}
