/*
 * Provides two ready-made composable lambdas for a header drawer: one draws a localized
 * view-details label and one draws a back-arrow icon. Both must be invoked inside a composition.
 * The back icon reads the brand config and the detail-match colors from composition locals at that
 * point.
 */
package app.ui.gamedetail

import androidx.compose.foundation.c_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.colors.DetailMatchColorsKey
import com.weldaria.maker.common.R

object HeaderDrawerLambdas {

    val viewDetailsLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dp_view_details),
            color = c_2.a(),
            style = AppTheme.typography.actionLabel
        )
    }

    /**
     * The arrow_left drawable is looked up in the current brand's icon set, so the back icon
     * changes with config.iconSet. The provided detail-match colors must carry an iconColor,
     * because the !! throws when it is null.
     */
    val backIconLambda: @Composable () -> Unit = {
        val config = MakerTheme.LocalBrandConfig.current
        val iconRes = IconResourceUtils.getIconResourceId("arrow_left", config.iconSet)
        val iconTint = DetailMatchColorsKey.localDetailMatchColors.current
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Back",
            tint = iconTint.iconColor!!
        )
    }
}
