/*
 * Draws a compact, clickable match card for a GamesItem, with the home side, the score and the
 * away side in one row. GamesMiniItemDrawer builds the card and the row. ShowHomeTeamMini and
 * ShowAwayTeamMini take a team's logo URL, acronym and text color from the item, and
 * DisplayTeamsMini lays out that name above that logo. Both the card background and the team text
 * get their colors from textColorMatch keyed by a ColorRole, so one item yields a matching
 * palette. Nothing is stored, and every value is recomputed from the GamesItem on each
 * composition.
 */
package football.ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.football.squad.NameFormat
import app.theme.AppTheme as Theme
import app.ui.components.CustomCard
import data.format.textColorMatch
import football.ui.components.MatchScore
import games.GamesItem
import matchcolors.ColorRole

/**
 * Stacks a team label over its logo inside a fixed-height column, so cards with one-line and
 * two-line names keep the same height.
 */
@Composable
fun DisplayTeamsMini(imageUrl: String?, text: String, color: Color) {
    // The column is 94dp tall with 10dp of top padding, which leaves 84dp for up to two lines of
    // text plus the 50dp logo, centered vertically.
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .height(94.dp)
                .padding(top = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Long names are cut to two lines and end in an ellipsis instead of making the column
        // taller.
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Theme.typography.text20bUppercase
        )
        // A null url is passed on as an empty string, and the theme's shield placeholder is given
        // to the loader along with it.
        ImageLoader.loadGifImage(
            url = imageUrl ?: "",
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }
}

/**
 * Renders one card, where variant 1 fixes the row width at 224dp and any other value lets the row
 * fill the card. Taps reach onGameClick only when the item is marked clickable.
 */
@Suppress("unused")
@Composable
fun GamesMiniItemDrawer(
    variant: Int,
    gamesItem: GamesItem,
    label: String = "",
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    onGameClick: (GamesItem) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val themeObj = Theme.objectStyle

        // The corner radius comes from the current theme's object style, so the card shape follows
        // the theme.
        val shape = RoundedCornerShape(themeObj.shape.cornerRadius())

        // Background color
        val backColor = textColorMatch(
            gamesItem,
            role = ColorRole.CARD_BACKGROUND_MINI
        )

        // Card colors
        val cardColors = CardDefaults.cardColors(
            containerColor = backColor
        )

        // Card
        CustomCard(
            modifier = modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clickable {
                        // The clickable modifier is attached to every card, and this check is what
                        // keeps taps on non-clickable items from reaching the callback.
                        if (gamesItem.isClickable) {
                            onGameClick(gamesItem)
                        }
                    },
            colors = cardColors,
            shape = shape,
            enabled = true,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With variant 1, the two weighted team boxes split the width the 88dp score
                    // leaves, so each gets (224 - 88) / 2 = 68dp.
                    Box(
                        modifier = if (variant == 1) Modifier.width(224.dp) else Modifier.fillMaxWidth(),
                        // Layout
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,

                        ) {
                            // Both team boxes have equal weight 1f, so the score stays centered
                            // whatever the name lengths, and each box adds 12dp below its team
                            // block.
                            Box(
                                modifier = Modifier
                                        // Layout
                                        .weight(1f)
                                        // Spacing
                                        .padding(
                                            bottom = 12.dp
                                        ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShowHomeTeamMini(gamesItem)
                            }
                            // The score has a fixed 88dp width so it sits in the same place on
                            // every card.
                            MatchScore(
                                Modifier.width(88.dp),
                                gamesItem
                            )
                            Box(
                                modifier = Modifier
                                        // Layout
                                        .weight(1f)
                                        // Spacing
                                        .padding(
                                            bottom = 12.dp
                                        ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShowAwayTeamMini(gamesItem)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Feeds the away team's acronym, logo and team text color into DisplayTeamsMini, mirroring
 * ShowHomeTeamMini.
 */
@Composable
fun ShowAwayTeamMini(gamesItem: GamesItem) {
    val awayTeamState = gamesItem.awayTeam
    // The logo URL is resolved for the LARGE wallpaper size, although it is drawn at 50dp.
    val awayLogoUrl2 = resolveImageUrlForSize(awayTeamState.logoUrl, WallpaperSize.LARGE)

    // When the resolved URL is empty, the team's name is handed over as imageUrl instead, and a
    // null acronym becomes an empty label.
    DisplayTeamsMini(
        imageUrl = if (awayLogoUrl2.isEmpty()) awayTeamState.name else awayLogoUrl2,
        text = awayTeamState.formatName(NameFormat.ACRONYM).orEmpty(),
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}

/**
 * Home-side counterpart of ShowAwayTeamMini, using the same fallback and the same color role.
 */
@Composable
fun ShowHomeTeamMini(gamesItem: GamesItem) {
    val homeTeamState = gamesItem.homeTeam
    val homeLogoUrl2 = resolveImageUrlForSize(homeTeamState.logoUrl, WallpaperSize.LARGE)

    DisplayTeamsMini(
        imageUrl = if (homeLogoUrl2.isEmpty()) homeTeamState.name else
            homeLogoUrl2,
        text = homeTeamState.formatName(NameFormat.ACRONYM).orEmpty(),
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}
