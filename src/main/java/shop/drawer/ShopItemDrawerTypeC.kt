/*
 * Draws one shop item in a row of items: a tilted image card, then its name and prices that show
 * only while it is the selected entry. Comparing index with selectedIndex drives two animations, a
 * linear alpha fade for the text and a rotation held in an Animatable. The rotation is retargeted
 * by a coroutine launched straight from composition, so every recomposition with a new
 * selectedIndex restarts it. Tapping the card hands the item back to the caller. A line count
 * reported from text layout feeds back into state, so a one-line name gets a blank filler line.
 */
package shop.drawer

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.LocalSpacings
import app.format.resolveImageUrlForSize
import app.content.loadGifImage
import kotlinx.coroutines.launch
import app.ui.components.CustomCard
import app.video.model.ShopItem

/**
 * The lint check is suppressed because the launch below runs directly in the composable body
 * instead of inside an effect.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShopItemDrawerTypeC(
    selectedIndex: Int,
    index: Int,
    item: ShopItem,
    modifier: Modifier,
    onItemShopClick: (ShopItem) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts at 0, so the filler line below appears only after the first text layout has reported
    // a single line.
    var lineCount by remember { mutableStateOf(0) }
    // Although remembered, this is overwritten on every composition, so it always follows the
    // current selectedIndex.
    var isSelected by remember { mutableStateOf(false) }

    isSelected = (index == selectedIndex)
    // 创建一个初始值为0f的动画
    val shakeAnimation = remember { Animatable(0f) }
    // The selected item fades its name and prices in over 300 ms, and the others fade out. Alpha
    // only hides the text, so it still takes up layout space.
    val targetAlpha = if (isSelected) 1F else 0F
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        // 动画播放 300 毫秒，延迟 0 毫秒。表示动画会持续 300 毫秒，并且没有额外的延迟时间。
        // 线性曲线（LinearEasing）是最简单的一种动画曲线，动画值的变化是匀速的
        animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = LinearEasing),
    )

    // 在协程中实现抖动动画
    coroutineScope.launch {
        // Picks the tilt target. For example, with selectedIndex 3, item 1 goes to -5 degrees,
        // item 5 to +5, and item 3 returns to 0, so the cards on each side lean opposite ways.
        if (isSelected) {
            // 选中时回到 0 度
            shakeAnimation.animateTo(0f)
        } else if (index < selectedIndex) {
            // 未选中时播放抖动动画角度左旋转
            shakeAnimation.animateTo(-5f)
        } else {
            // 未选中时播放抖动动画角度右旋转
            shakeAnimation.animateTo(5f)
        }
    }

    // 商店绘制物品详情窗口  宽度自定适应
    val colors = bt.AppColors.colors()
    val typography = AppTheme.typography()
    val shapes = AppTheme.shapes().radii
    val spacings = LocalSpacings.current
    Column(
        modifier = Modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier comes first, then a fixed 174 by 232 dp size. The rotation reads
        // the Animatable value, so each animation frame redraws the card at the new angle.
        CustomCard(
            modifier = modifier
                .height(232.dp)
                .width(174.dp)
                .clickable { onItemShopClick(item) }
                .rotate(shakeAnimation.value),
            colors = CardDefaults.cardColors(
                containerColor = colors.cardContainer!!
            ),
            shape = RoundedCornerShape(shapes.cardRadius()),
            true,
        ) {
            // gif图  小图
            val adjustedImageUrl = resolveImageUrlForSize(item.image, WallpaperSize.SMALL)
            // Loads the small-size variant of the image. It is padded by spacings.size30, kept at
            // a 3:4 ratio and cropped from the top centre.
            loadGifImage(
                url = adjustedImageUrl,
                modifier = Modifier
                    .padding(spacings.size30)
                    .aspectRatio(3f / 4f)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }

        // 图片 与 文字之间的间隔
        Row(
            //让详情窗口有一点大小
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp, end = 4.dp)
                .fillMaxWidth().alpha(alpha),
            horizontalArrangement = Arrangement.Center, // 水平居中
            verticalAlignment = Alignment.Top, // 顶部对齐
        )
        {
            //文字说明
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is capped at two lines with an ellipsis. onTextLayout stores the actual
                // line count, which triggers recomposition when it changes.
                Text(
                    text = item.name,
                    color = colors.nameText!!,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = typography.itemName,
                    onTextLayout = { result ->
                        lineCount = result.lineCount
                    }
                )
                // 名称只有一行时补一个空行，保持高度一致
                if(lineCount == 1){
                    Text(text="")
                }
            }
        }

        // The price block uses the same alpha, so it fades together with the name.
        Column(
            modifier = Modifier.alpha(alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty old price still produces an empty Text, so the block keeps its row even
            // without a struck-through price.
            var itemPrice = item.oldPrice
            Text(
                text = if (itemPrice.isEmpty()) {
                    ""
                } else {
                    itemPrice
                },
                color = colors.originalPriceText!!,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 2,
                style = typography.originalPrice,
            )
            // The current price is shown below the old one, without strike-through, in the price
            // style.
            var finalPrice = item.price
            Text(
                text = if (finalPrice.isEmpty()) { "" } else { finalPrice },
                color = colors.priceText!!,
                maxLines = 2,
                style = typography.price
            )
        }
    }
}
