/*
 * Renders one team edition as a clickable card. A 210dp top section holds the team logo, and a
 * lower section holds the team's name and venue name, with a 1dp spacer between them. ClubItem
 * builds the layout and hands the image area to TeamImage, which adds padding only when a logo URL
 * exists. A tap reports the team id through onTeamClick. Colors, spacings, shapes and typography
 * all come from the theme objects.
 */
package app.teams.ui

import androidx.compose.animation.a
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
import app.theme.AppTheme
import app.theme.LocalSpacings
import ads.ui.ThemeColors
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.rugby.model.RugbyTeamEdition
import app.ui.components.CustomCard

/**
 * isClickable only chooses the width of the card column. The click modifier on the outer Box is
 * attached whatever its value.
 */
@Composable
fun ClubItem(
    teamEdition: RugbyTeamEdition,
    isClickable: Boolean? = false,
    onTeamClick: (String) -> Unit,
) {
    Box(
        modifier =
            Modifier.clickable {
                val teamId = teamEdition.team.id
                // A team without an id is treated as having no target, so a tap on it calls
                // nothing.
                if (teamId.isNotEmpty()) {
                    onTeamClick(teamEdition.team.id)
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Only an explicit true gives the fixed 308dp width; false and null both fall
                // through to fillMaxWidth.
                Column(
                    modifier = if (isClickable == true) Modifier.width(308.dp) else { Modifier.fillMaxWidth() },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier.height(210.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        val cardColors =
                            CardDefaults.cardColors(
                                containerColor = ThemeColors.colors.imageBackground!!,
                            )
                        val radius = AppTheme.shapes.medium.cornerRadius()
                        // Only the top corners are rounded here, and the lower card rounds only
                        // its bottom corners with the same theme radius, so the two cards read as
                        // one card with square edges where they meet.
                        val shape =
                            RoundedCornerShape(
                                topStart = radius,
                                topEnd = radius,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            )

                        CustomCard(
                            modifier = Modifier.fillMaxSize(),
                            colors = cardColors,
                            shape = shape,
                        ) {
                            TeamImage(teamEdition)
                        }
                    }
                    // This full-width, 1dp-high spacer sits between the two cards. Its modifier
                    // comes from a, given the divider color and that sized modifier.
                    Spacer(
                        modifier =
                            a(
                                ThemeColors.colors.divider,
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp),
                            ),
                    )
                    val cardColors =
                        CardDefaults.cardColors(
                            containerColor = ThemeColors.colors.cardBackground!!,
                        )
                    val radius = AppTheme.shapes.medium.cornerRadius()
                    val shape =
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = radius,
                            bottomStart = radius,
                        )
                    // defaultMinSize keeps the text card at least 82dp wide when the parent would
                    // allow less, and fillMaxWidth then stretches it to the column width.
                    CustomCard(
                        modifier = Modifier.defaultMinSize(minWidth = 82.dp).fillMaxWidth(),
                        colors = cardColors,
                        shape = shape,
                    ) {
                        Column(
                            modifier = Modifier.padding(AppTheme.spacings.size40),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Use the first non-empty of the team's names
                            var nameValue = teamEdition.team.name
                            // Each later check runs only while the value is still empty. With name
                            // empty and shortName "ABC", the title is "ABC" and nickname and
                            // displayName are never read. If all four are empty, the title is
                            // empty.
                            if (nameValue.isEmpty()) {
                                nameValue = teamEdition.team.shortName
                            }
                            if (nameValue.isEmpty()) {
                                nameValue = teamEdition.team.nickname
                            }
                            if (nameValue.isEmpty()) {
                                nameValue = teamEdition.team.displayName
                            }
                            // Long names wrap to at most two lines and then end in an ellipsis.
                            // The bottom padding separates the title from the venue row.
                            Text(
                                text = nameValue,
                                modifier = Modifier.padding(bottom = AppTheme.spacings.size20),
                                style = AppTheme.typography.title,
                                color = ThemeColors.colors.textPrimary!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // The venue name is shown as given, with the same two-line
                                // ellipsis limit, and has no fallback like the team name.
                                Text(
                                    text = teamEdition.venue.name,
                                    style = AppTheme.typography.subtitle,
                                    color = ThemeColors.colors.textSecondary!!,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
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
 * Fills its card with the team logo, loaded through ImageLoader.loadGifImage and scaled with
 * ContentScale.Fit so the whole logo stays inside the bounds.
 */
@Composable
fun TeamImage(teamEdition: RugbyTeamEdition) {
    val teamLogo = teamEdition.team.getLogoUrl()
    var modifier: Modifier = Modifier.fillMaxSize()
    // Padding is added only when a logo URL exists. With an empty URL the load call below still
    // runs, using the full-size modifier without padding.
    if (!teamLogo.isEmpty()) {
        modifier = modifier.padding(LocalSpacings.current.size20)
    }
    ImageLoader.loadGifImage(
        url = teamLogo,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
