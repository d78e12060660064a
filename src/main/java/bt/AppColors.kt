package bt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import colors.LocalShopColors
import colors.ShopColors

/** The store card colours of the current composition, as the carousel store card reads them. */
object AppColors {
    @Composable
    @ReadOnlyComposable
    fun colors(): ShopColors = LocalShopColors.current
}
