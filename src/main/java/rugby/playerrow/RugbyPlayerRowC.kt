/*
 * Draws a tappable rugby player tile in a 332dp-tall column: RugbyPlayerRowC puts ShowTopView
 * above ShowBottomView, and a tap anywhere in the column passes the player to onPlayerClick.
 * ShowTopView layers the player photo under the ShowPlayerInfo stats column in one Box, and
 * ShowBottomView adds a card with the name and number. All of them read colors, spacing and text
 * styles from theme composition locals, and each of the three stats shows "0" when it is absent.
 */
package rugby.playerrow

import androidx.compose.animation.g_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import palette.LocalPlayerColors
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import app.ui.components.CustomCard
import app.content.PlaceholderUtils
import image.ImageWidget
import app.rugby.position.Player2
import app.theme.AppTheme
import app.theme.LocalBrandConfig

@Composable
fun RugbyPlayerRowC(player: Player2, isFullWidth: Boolean, onPlayerClick: (Player2) -> Unit) {
    // clickable wraps the sized layout that follows, so the tap area is the full 332dp height;
    // isFullWidth true stretches the tile to the parent's width, false fixes it at 242dp.
    val containerCardModifier = Modifier
        .clickable { onPlayerClick(player) }
        .height(332.dp)
        .then(
            if (isFullWidth) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.width(242.dp)
            }
        )
    Column(modifier = containerCardModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, ) {
        ShowTopView(player = player,)
        ShowBottomView(player = player,)
    }
}

/**
 * The image above is 190dp wide at a 0.75 ratio, so 190 / 0.75 = 253.3dp tall, leaving about
 * 78.7dp of the 332dp column; requiredHeight still keeps this card at 114dp instead of shrinking
 * it to that space.
 */
@Composable
fun ShowBottomView(player: Player2) {
    // backgroundColor is unwrapped with !!, so the LocalPlayerColors provider must set it before
    // this renders; the text colors below follow the same rule.
    val cardColors = CardDefaults.cardColors(
        containerColor = LocalPlayerColors.current.backgroundColor!!
    )
    val shape = RoundedCornerShape(LocalBrandConfig.current.radius.card)

    // The card is pulled up so it overlaps the bottom of the player image
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(114.dp)
            .offset(y = (-18).dp),
        colors = cardColors,
        shape = shape,
        outlined = true
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top,) {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name may wrap to two lines and the number gets one, inside a card whose
                // height does not grow with its text.
                Text(
                    text = player.name,
                    color = ThemeColors.colors.primaryText!!,
                    maxLines = 2,
                    style = AppTheme.typography.titleStyle
                )
                Text(
                    text = player.number,
                    color = ThemeColors.colors.secondaryText!!,
                    maxLines = 1,
                    style = AppTheme.typography.labelStyle
                )
            }
        }

    }
}

@Composable
fun ShowPlayerInfo(
    player: Player2,
    modifier: Modifier
) {
    // Arrangement.Bottom only matters if the caller's modifier makes the column taller than its
    // texts; ShowTopView passes just an alignment, so the column wraps its content.
    Column(modifier = modifier, verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.minutes_played),
            modifier = Modifier.padding(top = AppTheme.dimens.medium, bottom = AppTheme.dimens.extraSmall),
            color = ThemeColors.colors.labelText!!,
            style = AppTheme.typography.labelStyle
        )
        // The safe calls stop at the first missing level: null stats, no "scoring" map or no
        // "minutesPlayed" key all show "0", and only a found value is passed to g_2.c.
        Text(
            text = player.stats?.get("scoring")?.get("minutesPlayed")?.let { g_2.c(it) } ?: "0",
            color = ThemeColors.colors.valueText!!,
            style = AppTheme.typography.valueStyle
        )
        Text(
            text = stringResource(R.string.points),
            modifier = Modifier.padding(vertical = AppTheme.dimens.extraSmall),
            color = ThemeColors.colors.labelText!!,
            style = AppTheme.typography.labelStyle
        )
        // Same lookup under "scoring", key "points".
        Text(
            text = player.stats?.get("scoring")?.get("points")?.let { g_2.c(it) } ?: "0",
            color = ThemeColors.colors.valueText!!,
            style = AppTheme.typography.valueStyle
        )
        Text(
            text = stringResource(R.string.matches),
            modifier = Modifier.padding(vertical = AppTheme.dimens.extraSmall),
            color = ThemeColors.colors.labelText!!,
            style = AppTheme.typography.labelStyle
        )
        // Same lookup under "scoring", key "appearances".
        Text(
            text = player.stats?.get("scoring")?.get("appearances")?.let { g_2.c(it) } ?: "0",
            color = ThemeColors.colors.valueText!!,
            style = AppTheme.typography.valueStyle
        )
    }
}

@Composable
fun ShowTopView(player: Player2) {
    // Box draws children in order, so the stats column added after the photo sits on top where
    // they overlap; the Box is as tall as the taller child, normally the 253.3dp photo.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        // The same themed placeholder serves while loading and on failure; Crop with TopCenter
        // keeps the top of the photo when it is cut to the 3:4 frame.
        ImageWidget(
            url = player.photo.url,
            contentDescription = player.name,
            modifier = Modifier
                .width(190.dp)
                .aspectRatio(0.75f)
                .align(Alignment.BottomEnd),
            error = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
            placeholder = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        ShowPlayerInfo(player, modifier = Modifier.align(Alignment.TopStart))
    }
}
