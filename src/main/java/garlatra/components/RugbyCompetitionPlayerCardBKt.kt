/*
 * Draws one rugby player card in Compose: a cover image on top and a block with the name, a small
 * photo and the position below. playerCardB sets the card's fixed size, theme-based horizontal
 * padding and click handling, then calls showTopView and showBottomView in that order. Each helper
 * reads only the Player2 it is given and keeps no state.
 */
package garlatra.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.rugby.position.Player2
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.MakerTheme

@Composable
fun playerCardB(player: Player2, onPlayerClick: (Player2) -> Unit){

    val spacing = MakerTheme.spacings
    Column(
        modifier = Modifier
            .padding(
                horizontal = spacing.size20
            )
            .width(156.dp)
            .height(283.dp)
            .clickable{
                // The whole player the card was drawn from goes to the caller, so it can tell
                // which card was tapped.
                onPlayerClick(player)
            },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ){
        // The Column stacks children top to bottom, so the cover must come before the text block.
        showTopView(player)
        showBottomView(player)
    }

}

@Composable
fun showBottomView(player: Player2) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        // A null name shows as empty text. One line with an ellipsis stops a long name from
        // pushing the row below. The `!!` throws if the theme has no title color.
        Text(
            text = player.name ?: "",
            style = AppTheme.typography.titleStyle,
            color = AppColors.colors.titleColor!!,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth()

        )

        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        )
        {

            // A null photo becomes an empty URL. The theme's shield placeholder is passed along
            // with it.
            ImageLoader.loadGifImage(

                modifier = Modifier.width(40.dp).height(40.dp),
                url = player.photo?.url ?: "",
                placeholderResId = PlaceholderUtils.getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit
            )

            // fillMaxWidth takes what is left of the row after the 40 dp image and the 8 dp gap.
            // The position may use two lines before it is cut off.
            Text(
                text = player.position.orEmpty(),
                style = AppTheme.typography.subtitleStyle,
                color = AppColors.colors.subtitleColor!!,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()

            )

        }

    }
}

@Composable
fun showTopView(player: Player2) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .height(206.dp)
            .fillMaxWidth(),
    ) {
        val spacing = MakerTheme.spacings
        // The spacing.size30 top padding leaves an empty strip above the image. Crop with
        // TopCenter keeps the image's top edge when the cover does not match the box's shape.
        ImageLoader.loadGifImage(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = spacing.size30)
                .align(Alignment.BottomCenter),
            url = player.cover.url,
            alignment = Alignment.TopCenter,
            placeholderResId = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
            contentScale = ContentScale.Crop
        )

    }

}
