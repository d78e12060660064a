/*
 * Draws a fixed-height card whose background is two stacked, separately tinted images, with the
 * caller's content laid over them. The card, both images and the Box share a 233dp height, so the
 * images fill the card area. The Box draws its children in declaration order: the first image at
 * the bottom, the second over it, and content() last, on top of both.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
fun ComparatorBgDrawer(
    modifier: Modifier,
    leftTint:Color,
    rightTint:Color,
    content:@Composable ()->Unit
) {
    // The corner radius comes from the app theme, so changing it there also reshapes this card.
    val cornerRadius = RoundedCornerShape(AppTheme.shapes.corners.cardRadius)
    CustomCard(
        modifier = modifier.height(233.dp),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.cardContainer
        ),
        shape = cornerRadius,
        true
    ) {
        Box(contentAlignment = Alignment.TopStart){
            Image(painter = painterResource(R.drawable.bg_1_1),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(233.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                colorFilter = ColorFilter.tint(leftTint)
            )
            // This image is drawn over the first one, so the left-tinted layer shows only where
            // this drawable is transparent.
            Image(painter = painterResource(R.drawable.vs_dark),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(233.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                colorFilter = ColorFilter.tint(rightTint)
            )
            content()
        }
    }
}
