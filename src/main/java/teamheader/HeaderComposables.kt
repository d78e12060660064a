/*
 * Composable lambdas that show localized shop and ticket button labels in the theme's button10
 * text style.
 */
package teamheader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

val visitShopButtonLambda: @Composable () -> Unit = {
    val str = stringResource(R.string.rugby_teamdetail_visit_shop)
    val appTypography = Theme.typography
    Text(
        text = str,
        style = appTypography.button10
    )
}

val ticketsButtonLambda: @Composable () -> Unit = {
    val str = stringResource(R.string.button_get_tickets)
    val appTypography = Theme.typography
    Text(
        text = str,
        style = appTypography.button10
    )
}
