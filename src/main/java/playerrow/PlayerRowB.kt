/*
 * Renders a fixed-height clickable player card: a colored top band with the shirt number, a bottom
 * column with position, team and three stats, and a circular player image, all stacked in one Box.
 * PlayerRowB builds the card and adds ShowTopView, then ShowBottomView, then the image. Later
 * children of a Box draw over earlier ones, so the image sits on top of both views. Stat text
 * comes from getStatValue, which reads a loosely typed stats object and turns numbers into
 * whole-number strings. Colors come from LocalPlayerColors and AppColors and are force-unwrapped,
 * so those sources must provide non-null colors before the card is composed.
 */
package playerrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.model.WallpaperSize

import com.weldaria.maker.common.R

import app.theme.AppTheme
import app.theme.MakerTheme

import app.format.resolveImageUrlForSize

import app.content.PlaceholderUtils

import image.ImageWidget

import app.ui.components.CustomCard

import data.format.teamName

import allplayers.getPlayerPosition

import app.theme.AppColors
import palette.LocalPlayerColors

import app.football.squad.Player as Player2

/**
 * The card is always 310dp tall. It fills the available width when isFullWidth is true and is
 * otherwise fixed at 242dp. A click passes the same player instance back through onPlayerClick.
 */
@Composable
fun PlayerRowB(
    player: Player2, isFullWidth: Boolean, onPlayerClick: (Player2) -> Unit
) {
    // The card's corner radius comes from the current brand configuration, so the card shape
    // follows the active brand.
    val brand = MakerTheme.LocalBrandConfig.current
    val shape = RoundedCornerShape(brand.corners.card())

    CustomCard(
        modifier = Modifier
            .height(310.dp)
            .clickable { onPlayerClick(player) }
            .then(
                if (isFullWidth) Modifier.fillMaxWidth()
                else Modifier.width(242.dp)
            ),
        colors = CardDefaults.cardColors(containerColor = LocalPlayerColors.current.backgroundColor!!),
        shape = shape,
        true
    ) {
        // The order of children sets the stacking. The top band and the bottom text go down first,
        // and the 140dp circular image is drawn last, centered at the top and shifted down by the
        // theme's image spacing.
        Box(contentAlignment = Alignment.TopStart, content = {
            ShowTopView(player)
            ShowBottomView(player)
            val imageSizeFromImage = 140

            val topPaddingFromImage = AppTheme.dimens.imageTopSpacing
            val bottomPaddingFromImage = AppTheme.dimens.imageBottomSpacing
            ImageWidget(
                modifier = Modifier
                    .padding(
                        top = topPaddingFromImage,
                        bottom = bottomPaddingFromImage
                    )
                    .size(imageSizeFromImage.dp)
                    .clip(CircleShape)
                    .align(Alignment.TopCenter)
                    .background(LocalPlayerColors.current.imageBackgroundColor!!),
                // Player image first, then the image of playerName, then the main image URL
                url = player.image.run {
                    // Only an empty URL string counts as missing here. For example, if
                    // player.image.url is "" and the name image has a non-empty URL, the name
                    // image is resolved at LARGE size.
                    if (url.isNotEmpty()) {
                        resolveImageUrlForSize(this, WallpaperSize.LARGE)
                    } else {
                        val nameImage = player.playerName?.image
                        if (nameImage != null && nameImage.url.isNotEmpty()) {
                            resolveImageUrlForSize(nameImage, WallpaperSize.LARGE)
                        } else {
                            // This last fallback is passed as it is, without size resolution, and
                            // it is used when both earlier URLs are empty or the name image is
                            // null.
                            player.imageMainUrl
                        }
                    }
                },
                contentDescription = player.playerName?.name,
                placeholder = painterResource(id = PlaceholderUtils.getPlaceholderPlayerByTheme()),
                error = painterResource(id = PlaceholderUtils.getPlaceholderPlayerByTheme()),
            )
        })
    }
}

/**
 * The outer Box fills the card height, and the Column pushes its content to the bottom, so the
 * text sits below the image. The modifier parameter applies only to that outer Box.
 */
@Composable
fun ShowBottomView(player: Player2, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(all = AppTheme.dimens.mediumSpacing),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With maxLines 1 and no overflow given, a long position is clipped, while the team
            // name below is ellipsized.
            Text(
                modifier = Modifier.padding(bottom = AppTheme.dimens.smallSpacing),
                text = player.getPlayerPosition(),
                maxLines = 1,
                color = AppColors.colors.primaryColor!!,
                style = AppTheme.typography.primaryStyle
            )
            Text(
                modifier = Modifier.padding(bottom = AppTheme.dimens.startSpacing),
                text = player.teamName(),
                maxLines = 1,
                color = AppColors.colors.secondaryColor!!,
                style = AppTheme.typography.secondaryStyle,
                overflow = TextOverflow.Ellipsis
            )
            // Three columns of equal weight each show a localized label above a stat value. The
            // stat keys are timePlayed, goals and gamesPlayed.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The minutes label uses small vertical padding, while the goals and matches
                    // labels use medium padding.
                    Text(
                        modifier = Modifier.padding(vertical = AppTheme.dimens.smallSpacing),
                        text = stringResource(id = R.string.minutes_played),
                        color = AppColors.colors.labelColor!!,
                        style = AppTheme.typography.primaryStyle,
                        textAlign = TextAlign.Center
                    )
                    // The value is truncated to a whole number, so a stored 89.7 shows as "89".
                    Text(
                        text = getStatValue(player.stats, "timePlayed"),
                        color = AppColors.colors.valueColor!!,
                        style = AppTheme.typography.valueStyle
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = AppTheme.dimens.mediumSpacing),
                        text = stringResource(id = R.string.goals),
                        color = AppColors.colors.labelColor!!,
                        style = AppTheme.typography.primaryStyle,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = getStatValue(player.stats, "goals"),
                        color = AppColors.colors.valueColor!!,
                        style = AppTheme.typography.valueStyle
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = AppTheme.dimens.mediumSpacing),
                        text = stringResource(id = R.string.matches),
                        color = AppColors.colors.labelColor!!,
                        style = AppTheme.typography.primaryStyle,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = getStatValue(player.stats, "gamesPlayed"),
                        color = AppColors.colors.valueColor!!,
                        style = AppTheme.typography.valueStyle
                    )
                }
            }
         }
    }
}

/**
 * Draws a full-width 112dp band in the top background color. The shirt number is placed at its
 * top-start corner.
 */
@Composable
fun ShowTopView(player: Player2) {
    Box(
        modifier = Modifier
            .background(AppColors.colors.topBackground!!)
            .fillMaxWidth()
            .height(112.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Both -1 and 0 are treated as no shirt number, so the band stays empty for them. A number
        // such as 7 is shown as "7".
        if (player.shirtNumber != -1 && player.shirtNumber != 0) {
            Text(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.startSpacing,
                    top = AppTheme.dimens.topSpacing
                ),
                text = player.shirtNumber.toString(),
                color = AppColors.colors.numberColor!!,
                style = AppTheme.typography.numberStyle
            )
        }
    }
}

// Stat under the given key as a whole number; "0" when absent, "" when the value is not a number
fun getStatValue(stats: Any?, key: String): String {
    // Any exception inside the block, such as a matching value that is not a Number or is null,
    // makes the function return an empty string.
    return try {
        // A stats object that is not a Map becomes null, so the loop is skipped and the result is
        // "0".
        val map = stats as? Map<*, *>
        var floatValue = 0.0f
        if (map != null) {
            // The loop does not stop at the first match, so the last entry whose key equals the
            // given key decides the value.
            for (entry in map.entries) {
                // Non-String keys are skipped, so a map keyed by other types always yields "0".
                if (entry.key is String && entry.key == key) {
                    floatValue = (entry.value as Number).toFloat()
                }
            }
        }
        // toInt truncates toward zero, so 12.9 becomes "12" and -1.5 becomes "-1". Going through
        // Float first means the digits come from the float, not from the original number.
        floatValue.toInt().toString()
    } catch (e: Exception) {
        ""
    }
}
