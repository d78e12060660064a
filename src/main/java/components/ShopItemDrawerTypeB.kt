/*
 * Draws a store item as a card with a square cropped image on top and ShopItemTexts below. It also
 * defines ShopItemTexts, which the D and E cards reuse. Width follows fullWidthRow: either the
 * whole row or a fixed 200dp. Colours come from appColors and the corner radius from the brand
 * config in composition.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.LocalBrandConfig
import app.theme.appTypography
import app.ui.components.CustomCard
import app.video.model.ShopItem
import colors.appColors

/**
 * Store card B: a square image with the name and the prices under it, in a 200dp wide card or
 * across the row when it is the only item. Items without a link are not opened.
 */
@Composable
fun ShopItemDrawerTypeB(
    item: ShopItem,
    fullWidthRow: Boolean,
    onItemShopClick: (ShopItem) -> Unit
) {
    val colors = appColors()
    // The click modifier is always attached, so the card responds to taps even when the URL is
    // empty; only the callback is skipped.
    CustomCard(
        modifier = Modifier
            .clickable { if (item.url.isNotEmpty()) onItemShopClick(item) }
            .then(if (fullWidthRow) Modifier.fillMaxWidth() else Modifier.width(200.dp)),
        colors = CardDefaults.cardColors(containerColor = colors.container!!),
        shape = RoundedCornerShape(LocalBrandConfig.current.corners.cardRadius),
    ) {
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.Start) {
            // The image fills the inner width and aspectRatio(1f) makes its height equal to it: a
            // 200dp card with 12dp padding on each side gets a 176dp square.
            loadGifImage(
                url = resolveImageUrlForSize(item.image, WallpaperSize.MEDIUM),
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
            ShopItemTexts(item)
        }
    }
}

/** The name, the price and, struck through, the old price of a store item; empty prices are left out. */
@Composable
internal fun ShopItemTexts(item: ShopItem, modifier: Modifier = Modifier) {
    val colors = appColors()
    // The caller's modifier is extended with an 8dp top gap, so the texts are always set apart
    // from whatever sits above them.
    Column(modifier = modifier.padding(top = 8.dp)) {
        // The name is capped at two lines with an ellipsis, so a long name cannot push the prices
        // down without limit.
        Text(
            text = item.name,
            color = colors.primary!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography().title,
        )
        if (item.price.isNotEmpty()) {
            Text(text = item.price, color = colors.secondary!!, style = appTypography().title)
        }
        // This check is independent of the price check, so an item with an old price but no
        // current price shows only the struck-through old price.
        if (item.oldPrice.isNotEmpty()) {
            Text(
                text = item.oldPrice,
                color = colors.strikethrough!!,
                textDecoration = TextDecoration.LineThrough,
                style = appTypography().body20,
            )
        }
    }
}
