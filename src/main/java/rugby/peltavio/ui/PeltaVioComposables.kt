/*
 * Holds the match page's back-arrow icon as a composable lambda, picking the drawable by the
 * brand's icon style.
 */
package rugby.peltavio.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.LocalBrandConfig
import app.theme.colors.DetailMatchColorsKey

/** The match page's composable pieces. */
object PeltaVioComposables {
/**
 * Requires the detail-match colours to define backIconColor; a null throws.
 */
val backIconLambda: @Composable () -> Unit = {
  Icon(
    painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", LocalBrandConfig.current.iconStyle)),
    contentDescription = "Back",
    tint = DetailMatchColorsKey.current.backIconColor!!,
  )
}
}
