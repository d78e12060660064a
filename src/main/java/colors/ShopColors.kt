package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colours of the store cards: the card [container], the item name ([primary]), the price
 * ([secondary]) and the struck-through old price ([strikethrough]).
 */
data class ShopColors(
    val container: Color? = Color(0xFFF2F2F2),
    val primary: Color? = Color(0xFF1A1A1A),
    val secondary: Color? = Color(0xFF0B4F9C),
    val strikethrough: Color? = Color(0xFF767676),
) {
    val cardContainer: Color? get() = container
    val nameText: Color? get() = primary
    val priceText: Color? get() = secondary
    val originalPriceText: Color? get() = strikethrough
}

/** The store card colours in effect; the defaults above unless a screen provides others. */
val LocalShopColors = staticCompositionLocalOf { ShopColors() }

/** The store card colours of the current composition. */
@Composable
@ReadOnlyComposable
fun appColors(): ShopColors = LocalShopColors.current
