/*
 * Draws a tappable head-to-head card for two teams, with a background tinted by both team colors,
 * home on the left and away on the right. Each half shows a shield image above the team name, and
 * a side with an empty name shows a choose-team prompt instead.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.ImageLoader
import app.format.colorToHexString
import app.theme.AppTheme
import com.weldaria.maker.common.R

/***************************** DRAWER FOR COMPARATOR TEAMS *****************************/
@Composable
fun ComparatorTeamsDrawer(
    homeColor: Long,
    awayColor: Long,
    homeShield: String,
    awayShield: String,
    homeTeamName: String,
    awayTeamName: String,
    onClick: () -> Unit,
) {
    // Colors arrive as packed ARGB Longs, so 0xFF0000FF becomes opaque blue. The clickable
    // modifier sits on the background container, so a tap anywhere on the card runs onClick.
    ComparatorBgDrawer(
        modifier = Modifier.clickable { onClick() },
        leftTint = Color(homeColor),
        rightTint = Color(awayColor),
    ) {
        // Both team columns use weight(1f), so each takes exactly half the row width, however long
        // the names are.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            //HOME TEAM
            Column (
                modifier = Modifier.fillMaxHeight().padding(end = AppTheme.spacing.medium).weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Shields are 88dp squares scaled with Fit, so wide or tall images keep their
                // aspect ratio. The home side uses the dark placeholder shield.
                ImageLoader.loadGifImage(
                    url = homeShield, modifier = Modifier.size(88.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.placeholder_shield_dark
                )

                Column (
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Only an empty name brings up the choose-team prompt, so a name made of
                    // spaces is shown as it is. The contrast helper picks the color from the home
                    // tint converted to a hex string, so this label follows the team color rather
                    // than a fixed theme color.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = homeTeamName.takeIf { it.isNotEmpty() } ?: stringResource(R.string.choose_team),
                        style = AppTheme.typography.body,
                        color = ColorContrast.chooseContrastTextColor(
                            lightColor = AppTheme.colors.scheme.background,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(homeColor))
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }


            //AWAY TEAM
            Column (
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = AppTheme.spacing.medium)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The away side uses the same shield layout but the light placeholder.
                ImageLoader.loadGifImage(
                    url = awayShield, modifier = Modifier.size(88.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.placeholder_shield_light
                )

                Column (
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ){

                    // Unlike the home label, this color depends only on whether a name is set:
                    // primary text for a name, secondary text for the prompt.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = awayTeamName.takeIf { it.isNotEmpty() } ?: stringResource(R.string.choose_team),
                        style = AppTheme.typography.body,
                        color = if (awayTeamName.isNotEmpty()) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
