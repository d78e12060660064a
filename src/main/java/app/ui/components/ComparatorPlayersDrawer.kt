/*
 * Draws a tappable card that compares a home player with an away player over ComparatorBgDrawer,
 * which gets the two team colors as its left and right tints. A Row holds two equal-width columns,
 * home on the left and away on the right. Each column stacks a team shield, a fixed-height block
 * with the name and position, a flexible spacer, and the player image. An empty name shows the
 * choose_player prompt instead. Home text colors are computed from the home tint, while away text
 * uses fixed theme accent and secondary colors.
 */
package app.ui.components

import image.ImageWidget
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.ImageLoader
import app.format.colorToHexString
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The colors go straight into Color(Long), which reads them as packed ARGB, so 0xFF1E88E5 is an
 * opaque blue. Empty strings mean there is no shield, name or image, and each of those has its own
 * fallback below.
 */
@Composable
fun ComparatorPlayersDrawer(
    homeColor: Long,
    awayColor: Long,
    homeShield: String,
    awayShield: String,
    homePlayerName: String,
    awayPlayerName: String,
    homePosition: String,
    awayPosition: String,
    homeImagePlayer: String,
    awayImagePlayer: String,
    onClick: () -> Unit
){
    // The clickable modifier covers the whole background, so a tap on either half fires the same
    // onClick, and nothing tells the caller which player was tapped.
    ComparatorBgDrawer(
        modifier = Modifier.clickable(
            onClick = onClick
        ),
        leftTint = Color(homeColor),
        rightTint = Color(awayColor),
        content = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.dimens.spacingMedium
                    )
            ){
                // Both columns use weight(1f), so they split the width that is left after the
                // row's horizontal padding equally.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.spacingSmall)
                        .weight(1f)
                ){
                    // When the shield URL is empty, a Spacer of the same 24dp takes its place, so
                    // the name block starts at the same height whether or not a shield loads.
                    if (homeShield.isNotEmpty()){
                        // The home side uses the dark shield placeholder and the away side uses
                        // the light one, one for each background half.
                        ImageLoader.loadGifImage(
                            url = homeShield,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = R.drawable.placeholder_shield_dark
                        )
                    }else{
                        Spacer(
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // The fixed 70dp height stops a two-line name from pushing the image down. The
                    // end padding keeps the home text away from the center divide.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .height(70.dp)
                            .padding(end = AppTheme.dimens.spacingLarge),
                    ){
                        Text(
                            text = homePlayerName.ifEmpty {
                                // The prompt string is only resolved inside ifEmpty, that is,
                                // while no home player has been chosen.
                                stringResource(R.string.choose_player)
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = ColorContrast.chooseContrastTextColor(
                                lightColor = AppTheme.colors.textColors.primary,
                                baseTextColor = "TEXT_STRONG",
                                bgColor = colorToHexString(Color(homeColor))
                            ),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.nameStyle
                        )
                        Text(
                            text = homePosition,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = ColorContrast.chooseContrastTextColor(
                                lightColor = AppTheme.colors.textColors.secondary,
                                baseTextColor = "TEXT_STRONG",
                                bgColor = colorToHexString(Color(homeColor))
                            ),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.positionStyle
                        )
                    }
                    // The column is arranged to Bottom, so this weighted Spacer takes up all the
                    // spare height and pins the image to the bottom edge.
                    Spacer(modifier = Modifier.Companion.weight(1f))
                    // The width cap is half the screen width in dp minus 70. On a 360dp screen
                    // that gives 360 / 2f - 70 = 110dp. When the URL is empty the placeholder is
                    // drawn with Fit instead of Crop, so the whole placeholder shows rather than a
                    // cropped part.
                    ImageWidget(
                        url = homeImagePlayer,
                        contentDescription = "homePlayer",
                        modifier = Modifier
                            .height(130.dp)
                            .widthIn(max = (LocalConfiguration.current.screenWidthDp / 2f - 70).dp),
                        placeholder = painterResource(R.drawable.placeholder_player_dark),
                        error = painterResource(R.drawable.placeholder_player_dark),
                        alignment = Alignment.TopCenter,
                        contentScale = if (homeImagePlayer.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                    )
                }
                // The away column mirrors the home column, but its children line up at the End
                // (right) edge.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.spacingSmall)
                        .weight(1f)
                ){
                    if (awayShield.isNotEmpty()){
                        ImageLoader.loadGifImage(
                            url = awayShield,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = R.drawable.placeholder_shield_light
                        )
                    }else{
                        Spacer(
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // This block keeps Start alignment, but both Texts fill the width and use
                    // TextAlign.End, so the text still sits on the right. The start padding keeps
                    // it clear of the center.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .height(70.dp)
                            .padding(start = AppTheme.dimens.spacingLarge),
                    ){
                        Text(
                            text = awayPlayerName.ifEmpty {
                                stringResource(R.string.choose_player)
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = if (awayPlayerName.isNotEmpty()){
                                AppTheme.colors.accent.highlighted
                            }else{
                                AppTheme.colors.accent.regular
                            },
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.nameStyle
                        )
                        // The away position always uses the fixed secondary text color, whatever
                        // the away tint is.
                        Text(
                            text = awayPosition,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = AppTheme.colors.textColors.secondary,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.positionStyle
                        )
                    }
                    Spacer(modifier = Modifier.Companion.weight(1f))
                    // The away image uses the same size rules as the home image. Both placeholder
                    // and error point at the light player drawable, so a failed load looks the
                    // same as an empty URL.
                    ImageWidget(
                        url = awayImagePlayer,
                        contentDescription = "awayPlayer",
                        modifier = Modifier
                            .height(130.dp)
                            .widthIn(max = (LocalConfiguration.current.screenWidthDp / 2f - 70).dp),
                        placeholder = painterResource(R.drawable.placeholder_player_ligth),
                        error = painterResource(R.drawable.placeholder_player_ligth),
                        alignment = Alignment.TopCenter,
                        contentScale = if (awayImagePlayer.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                    )
                }
            }
        }
    )
}
