/*
 * Provides one shared back-arrow icon composable that loads the arrow_left drawable from the
 * current brand icon set and tints it with the detail-match icon color.
 */
package app.peltavio.layout

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.LocalBrandConfig
import app.content.IconResourceUtils
import app.theme.colors.DetailMatchColorsKey

internal object BackArrowIconSingletons {
    /**
     * Invoking this lambda reads both composition locals, and the !! throws if the provided
     * iconTint is null.
     */
    @JvmField
    val backArrowIconLambda: @Composable () -> Unit = {
        val brandConfig = LocalBrandConfig.current
        Icon(
            painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", brandConfig.iconSet)),
            contentDescription = "Back",
            tint = DetailMatchColorsKey.current.iconTint!!,
        )
    }
}
