/*
 * Renders one rugby player as a clickable card. PlayerRow builds the card and places the photo
 * from PlayerImage in the bottom-right corner. Over the photo it lays a text column: topPlayerInfo
 * shows the name and number, then bottomPlayerInfo shows three label/value stat pairs. Colors and
 * shapes come from composition locals (LocalBrandConfig, LocalPlayerColors, ThemeColors), so these
 * composables need those values provided. Every color is read with !!, which throws if that color
 * is null. A tap anywhere on the card passes the same player back through onPlayerClick.
 */
package rugby.playerrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.PlaceholderUtils
import app.rugby.position.Player2
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import image.ImageWidget
import palette.LocalPlayerColors
import ads.ui.ThemeColors

@Composable
internal fun PlayerRow(
    player: Player2,
    fullWidth: Boolean,
    onPlayerClick: (Player2) -> Unit,

    ) {

    // Picks between a fixed 313dp width and fillMaxWidth depending on fullWidth; the result is
    // chained last onto the card's modifier below.
    var modifier = Modifier.width(313.dp)
    if (fullWidth) {
        modifier = Modifier.fillMaxWidth()
    }
    val objectStyle = LocalBrandConfig.current
    val shape = RoundedCornerShape(objectStyle.a.e())
    val playerColors = LocalPlayerColors.current

    // The card background comes from the player palette; !! throws if the palette has no
    // backgroundColor.
    val colors = CardDefaults.cardColors(containerColor = playerColors.backgroundColor!!)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp


    // The fixed height and the 90%-of-screen width come before the chosen modifier; for example,
    // on a 400dp-wide screen the card is asked to be 360dp wide and 258dp tall.
    CustomCard(
        modifier = Modifier.height(258.dp)
            .width(screenWidth * 0.9f)
            .clickable {
                onPlayerClick(player)
            }.then(modifier),
        colors = colors, shape = shape, elevated = true
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The photo is 43% of the screen width, and aspectRatio(0.75f) makes its height
            // width/0.75; on a 400dp screen that is 172dp wide and about 229dp tall, which is less
            // than the card's 258dp height.
            val size = LocalConfiguration.current.screenWidthDp.dp * 0.43f
            val playerImageModifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .width(size)
                    .aspectRatio(0.75f)

            PlayerImage(player, playerImageModifier)

            // Declared after the image, so the text is drawn over the photo; it is padded only at
            // start and top, so the text begins at the card's inner top-left corner.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight()
                    .padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.medium,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                topPlayerInfo(player)
                bottomPlayerInfo(player)
            }
        }
    }
}

@Composable
fun PlayerImage(player: Player2, modifier: Modifier) {
    // The same themed rugby placeholder is shown while loading and on error; Crop with TopCenter
    // alignment keeps the top of the photo when it is trimmed.
    val imageURL = player.photo.url
    val contentDescription = player.name
    ImageWidget(
        url = imageURL,
        contentDescription = contentDescription,
        modifier = modifier,

        placeholder = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
        error = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun bottomPlayerInfo(player: Player2) {
    Text(
        text = stringResource(id = R.string.minutes_played),
        modifier = Modifier.padding(vertical = AppTheme.spacing.small, horizontal = 0.dp),
        color = ThemeColors.current.labelColor!!,
        style = AppTheme.typography.labelStyle
    )
    // Stats are read as stats["scoring"]["minutesPlayed"]; if stats, the "scoring" entry or the
    // key is missing, the text falls back to "0", otherwise the value goes through the c call.
    Text(
        text = player.stats?.get("scoring")?.get("minutesPlayed")?.let { androidx.compose.animation.g_2.c(it) }
            ?: "0",
        color = ThemeColors.current.valueColor!!,
        style = AppTheme.typography.valueStyle
    )
    Text(
        text = stringResource(id = R.string.rugby_pts_label_table),
        modifier = Modifier.padding(vertical = AppTheme.spacing.small, horizontal = 0.dp),
        color = ThemeColors.current.labelColor!!,
        style = AppTheme.typography.labelStyle
    )
    // Same nested lookup as above, for the "points" entry.
    Text(
        text = player.stats?.get("scoring")?.get("points")?.let { androidx.compose.animation.g_2.c(it) }
            ?: "0",
        color = ThemeColors.current.valueColor!!,
        style = AppTheme.typography.valueStyle
    )
    Text(
        text = stringResource(id = R.string.matches),
        modifier = Modifier.padding(vertical = AppTheme.spacing.small, horizontal = 0.dp),
        color = ThemeColors.current.labelColor!!,
        style = AppTheme.typography.labelStyle
    )
    // Same nested lookup as above, for the "appearances" entry.
    Text(
        text = player.stats?.get("scoring")?.get("appearances")?.let { androidx.compose.animation.g_2.c(it) }
            ?: "0",
        color = ThemeColors.current.valueColor!!,
        style = AppTheme.typography.valueStyle
    )
}

@Composable
fun topPlayerInfo(player: Player2) {
    // The name is capped at 180dp and two lines, ending in an ellipsis, so it stays clear of the
    // photo on the right.
    Text(
        modifier = Modifier.width(180.dp),
        text = player.name,
        color = ThemeColors.current.nameColor!!,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.nameStyle
    )
    // Uses the same 180dp width; the bottom padding separates the number from the stats below it.
    Text(
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.extraSmall).width(180.dp),
        text = player.number,
        color = ThemeColors.current.numberColor!!,
        style = AppTheme.typography.labelStyle
    )
}
