/*
 * Draws one shop item as a card of fixed 357dp height, with an image on top, the item's name below
 * it and its prices at the bottom. The caller uses fullWidthRow to choose whether the card
 * stretches across its row or stays 242dp wide. The item comes back through onItemShopClick when
 * the card is tapped. Colours, typography and the corner radius are read from composition locals,
 * so the card follows whatever theme the surrounding composition provides.
 */
package shop.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import colors.LocalShopColors
import colors.appColors
import app.video.model.ShopItem

@Composable
fun ShopItemDrawerTypeA(
    item: ShopItem,
    fullWidthRow: Boolean,
    onItemShopClick: (ShopItem) -> Unit
) {
    val brandStyles = LocalBrandConfig.current
    // The card's rounded corners take their radius from the brand configuration read just above.
    val shopShape = RoundedCornerShape(brandStyles.corners.cardRadius)
    // Items without a link are not opened
    val onCardClick: () -> Unit = {
        if (item.url.isNotEmpty()) {
            // The whole item goes to the callback, not only its link, so the caller decides how to
            // open it.
            onItemShopClick(item)
        }
    }

    CustomCard(
        modifier = Modifier
            .height(357.dp)
            .clickable(onClick = onCardClick)
            .then(
                if (fullWidthRow) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.width(242.dp)
                }
            ),
        colors = CardDefaults.cardColors(
            containerColor = LocalShopColors.current.container!!
        ),
        shape = shopShape,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The three rows split the column's height by weight in the ratio 5 : 1.5 : 0.8.
                // Out of a total of 7.3, the image row gets 5/7.3 (about 68%), the name about 21%
                // and the prices about 11%.
                Row(
                    modifier = Modifier
                        .weight(5f)
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The image is requested at the large wallpaper size and cropped to a 3:4 box
                    // (aspect ratio 0.75). It is anchored at its top centre, so cropping trims the
                    // bottom and the sides rather than the top.
                    loadGifImage(
                        url = resolveImageUrlForSize(item.image, WallpaperSize.LARGE),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.aspectRatio(0.75f),
                        alignment = Alignment.TopCenter
                    )
                }
                Row(
                    modifier = Modifier.weight(1.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Long names wrap to at most three lines and end in an ellipsis, which
                        // keeps the text inside its weighted row.
                        Text(
                            text = item.name,
                            color = appColors().primary!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = appTypography().title,
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each price is drawn only when its string is non-empty. The 12dp end padding
                    // keeps the current price apart from the old one.
                    if (item.price.isNotEmpty()) {
                        Text(
                            modifier = Modifier.padding(end = 12.dp),
                            text = item.price,
                            color = appColors().secondary!!,
                            style = appTypography().title,
                        )
                    }
                    // The old price is struck through. When there is no current price, it moves to
                    // the start of the row.
                    if (item.oldPrice.isNotEmpty()) {
                        Text(
                            text = item.oldPrice,
                            color = appColors().strikethrough!!,
                            textDecoration = TextDecoration.LineThrough,
                            style = appTypography().oldPrice,
                        )
                    }
                }
            }
        }
    }
}
