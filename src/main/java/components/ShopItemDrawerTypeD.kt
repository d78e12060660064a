/*
 * Draws a store item as a column: a card holding a tall cropped image, then the shared
 * ShopItemTexts below the card rather than inside it. The whole column, texts included, is the
 * click target. Width is either the full row or a fixed 180dp.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

/**
 * Store card D: a tall 3:4 image card with the texts under it; cards at odd [index] sit 24dp
 * lower, so a row of them is staggered.
 */
@Composable
fun ShopItemDrawerTypeD(
    index: Int,
    item: ShopItem,
    fullWidthRow: Boolean,
    onItemShopClick: (ShopItem) -> Unit
) {
    // Indexes 1 and 3 get the 24dp offset and 0 and 2 do not. A negative odd index leaves a
    // remainder of -1 in Kotlin, so it gets no offset.
    Column(
        modifier = Modifier
            .padding(top = if (index % 2 == 1) 24.dp else 0.dp)
            .then(if (fullWidthRow) Modifier.fillMaxWidth() else Modifier.width(180.dp))
            .clickable { if (item.url.isNotEmpty()) onItemShopClick(item) }
    ) {
        CustomCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = appColors().container!!),
            shape = RoundedCornerShape(LocalBrandConfig.current.corners.cardRadius),
        ) {
            // aspectRatio(0.75f) makes the height a third more than the width, so a 180dp card
            // gets a 240dp tall image.
            loadGifImage(
                url = resolveImageUrlForSize(item.image, WallpaperSize.LARGE),
                modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }
        ShopItemTexts(item)
    }
}
