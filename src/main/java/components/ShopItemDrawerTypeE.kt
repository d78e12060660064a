/*
 * Draws a store item as a full-width card whose row puts a fixed 96dp square image first and the
 * shared texts after it, both vertically centred.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.LocalBrandConfig
import app.ui.components.CustomCard
import app.video.model.ShopItem
import colors.appColors

/** Store card E: a full-width row with the image on the left and the texts beside it. */
@Composable
fun ShopItemDrawerTypeE(
    item: ShopItem,
    onItemShopClick: (ShopItem) -> Unit
) {
    // The card always fills the width, so unlike the B and D cards there is no fullWidthRow
    // choice; taps reach the callback only for items with a URL.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { if (item.url.isNotEmpty()) onItemShopClick(item) },
        colors = CardDefaults.cardColors(containerColor = appColors().container!!),
        shape = RoundedCornerShape(LocalBrandConfig.current.corners.cardRadius),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            loadGifImage(
                url = resolveImageUrlForSize(item.image, WallpaperSize.SMALL),
                modifier = Modifier.size(96.dp),
                contentScale = ContentScale.Crop,
            )
            // The start padding is passed as ShopItemTexts' modifier, which then adds its own 8dp
            // top gap on top of it.
            ShopItemTexts(item, Modifier.padding(start = 12.dp))
        }
    }
}
