/*
 * Renders one team as a tappable card: a fixed-height image panel on top, a divider, then an info
 * panel with the team name and the venue name. ClubItem builds the layout and hands image loading
 * to TeamImage, which draws into the top card. The two cards round opposite corners, so they read
 * as one rounded card split by the divider. Taps are reported upward only through the onTeamClick
 * callback, carrying the team id.
 */
package app.teams.edition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import app.football.squad.TeamEdition
import ads.ui.ThemeColors
import app.theme.AppTheme
import app.theme.LocalSpacings

/**
 * The whole card is the click target; isCompact switches between a fixed 308dp width and filling
 * the parent's width.
 */
@Composable
fun ClubItem(teamEdition: TeamEdition, isCompact: Boolean? = false, onTeamClick: (String) -> Unit) {
    Box(
        modifier = Modifier.clickable {
            // The box stays clickable for every team, but the callback fires only when the id is
            // non-empty and the team is marked clickable; otherwise a tap does nothing.
            if (teamEdition.team.id.isNotEmpty() && teamEdition.team.isClickable) {
                onTeamClick(teamEdition.team.id)
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(contentAlignment = Alignment.TopStart) {
                // Only an explicit true gives the compact width, so both false and null fill the
                // available width.
                Column(
                    modifier = if (isCompact == true) Modifier.width(308.dp) else Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The image area is always 210dp tall, so cards keep the same image height
                    // whatever the loaded picture's size.
                    Box(modifier = Modifier.height(210.dp), contentAlignment = Alignment.TopStart) {
                        // Only the top two corners are rounded here; the bottom corners stay
                        // square to meet the divider and the info card below.
                        CustomCard(
                            modifier = Modifier.fillMaxSize(),
                            colors = CardDefaults.cardColors(containerColor = ThemeColors.colors().a!!),
                            shape = RoundedCornerShape(AppTheme.shapes().medium.radius(), AppTheme.shapes().medium.radius(), 0.dp, 0.dp),
                        ) {
                            TeamImage(teamEdition = teamEdition)
                        }
                    }
                    // 1dp divider between the image card and the info card
                    Spacer(
                        modifier = androidx.compose.animation.c_2.a(
                            ThemeColors.colors().b,
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp),
                            null,
                            2,
                            null
                        )
                    )
                    // This card mirrors the image card by rounding only its bottom corners, and it
                    // is never narrower than 82dp.
                    CustomCard(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 82.dp)
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.colors().c!!),
                        shape = RoundedCornerShape(
                            0.dp,
                            0.dp,
                            AppTheme.shapes().medium.radius(),
                            AppTheme.shapes().medium.radius()
                        ),
                    ) {
                        Column(
                            modifier = Modifier.padding(all = AppTheme.spacings().size40),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The first non-empty name wins, in the order SHORT, REGULAR, LONG;
                            // for example, an empty short name and a regular name of "City" shows
                            // "City". If all three are empty, the text is blank and takes no
                            // visible space beyond its padding.
                            val name = if (teamEdition.team.getNameFor(NameFormat.SHORT).isNotEmpty()) {
                                teamEdition.team.getNameFor(NameFormat.SHORT)
                            } else {
                                if (teamEdition.team.getNameFor(NameFormat.REGULAR).isNotEmpty()) {
                                    teamEdition.team.getNameFor(NameFormat.REGULAR)
                                } else {
                                    if (teamEdition.team.getNameFor(NameFormat.LONG).isNotEmpty()) {
                                        teamEdition.team.getNameFor(NameFormat.LONG)
                                    } else {
                                        ""
                                    }
                                }
                            }
                            // Long names wrap to at most two lines and then end in an ellipsis,
                            // which keeps the info card's height bounded.
                            Text(
                                text = name,
                                modifier = Modifier.padding(bottom = AppTheme.spacings().size20),
                                color = ThemeColors.colors().d!!,
                                style = AppTheme.typography().bodyMedium,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The venue name uses the same two-line limit with an ellipsis, in
                                // a smaller label style and a separate theme color.
                                Text(
                                    text = teamEdition.venue.name,
                                    color = ThemeColors.colors().e!!,
                                    style = AppTheme.typography().labelSmall,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The team's shortDisplayName is passed as the image url, fitted inside the card without cropping,
 * and the theme's shield placeholder stands in for the loaded image.
 */
@Composable
fun TeamImage(teamEdition: TeamEdition) {
    val picture = teamEdition.team.shortDisplayName
    ImageLoader.loadGifImage(
        url = picture,
        modifier = when {
            // An empty value fills the card edge to edge, while a non-empty one gets size20
            // padding on every side, so a loaded image sits inset from the rounded corners.
            picture.isEmpty() -> {
                Modifier.fillMaxSize()
            }
            else -> {
                Modifier
                    .fillMaxSize()
                    .padding(LocalSpacings.current.size20)
            }
        },
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )
}
