/*
 * Draws one match of a games list as a card, optionally preceded by a month heading.
 * GamesItemDrawer lays out three stacked areas: a header (competition, matchday and venue), a
 * middle row (home team, then time and broadcasters, then away team), and a footer of buttons. The
 * header loads its venue data through VenuesViewModel, and its name and id maps decide whether the
 * venue is shown and whether it can be clicked. Colours for the background and each text role come
 * from textColorMatch for the given item, and every click is passed out through the supplied
 * callbacks.
 */
package football.ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import broadcasters.ui.ShowMatchBroadcasters
import app.calendar.MonthName
import app.ui.components.CustomCard
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import common.showBiColorBackground
import football.ui.components.TextLabel
import football.ui.components.TimeDateMatch
import app.config.Config as AppConfig
import app.content.model.BadgeStyle
import app.content.model.LinkTarget
import data.format.hasMatchStatus
import data.format.textColorMatch
import games.GameSlot
import games.GamesFilter
import games.GamesItem
import matchcolors.ColorRole
import app.football.squad.NameFormat
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.theme.MakerTheme.LocalTypography
import app.theme.ThemeMode

/**
 * Builds the card for a single GamesItem and forwards clicks to the caller's callbacks;
 * gamesFilter and buttons go untouched to the footer.
 */
@Composable
fun GamesItemDrawer(
    gamesItem: GamesItem,
    monthName: String = "",
    withBiColorBackground: Boolean = false,
    modifier: Modifier = Modifier,
    gamesFilter: GamesFilter? = null,
    config: AppConfig,
    buttons: List<((GameSlot, LinkTarget) -> Unit)>? = null,
    onGameClick: ((GamesItem) -> Unit),
    onStadiumClick: ((String) -> Unit),
    onBroadcasterClick: ((String) -> Unit)
) {

    // The default empty monthName means no heading, so callers pass a name only for the first item
    // of a month.
    if (monthName.isNotEmpty()) {
        MonthName(monthName)
    }

    val brandConfig = LocalBrandConfig.current

    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height, which gives the
    // fillMaxSize Box below a bounded height to fill and split by weight.
    CustomCard(
        modifier.height(IntrinsicSize.Min)
            .clickable {
                // The card always has the clickable modifier, but the callback runs only for items
                // flagged isClickable.
                if (gamesItem.isClickable) onGameClick(gamesItem)
            },
        colors = CardDefaults.cardColors(containerColor = textColorMatch(gamesItem, ColorRole.CARD_BACKGROUND)),
        shape = RoundedCornerShape(brandConfig.shapes.cornerRadius()),
        true,
        ) {

        // A null broadcaster list becomes an empty one, so ShowMatchBroadcasters always receives a
        // list.
        val broadcasters = gamesItem.broadcasters.orEmpty()
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart

        ) {
            // Box draws its children in order, so the two-colour background is painted first and
            // the column sits on top of it.
            if (withBiColorBackground) {
                showBiColorBackground(gamesItem.hasMatchStatus())
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The footer box has no weight, so it is measured first; the remaining height is
                // then split between this header (0.2) and the teams area (0.4) in a 1:2 ratio,
                // one third and two thirds.
                Box(
                            Modifier.weight(0.2f),
                            contentAlignment = Alignment.Center
                    ) {
                        ShowHeaderInfoGame(
                            gamesItem = gamesItem,
                            onStadiumClick = onStadiumClick
                        )
                    }

                    Box(
                        Modifier.weight(0.4f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The weights 1, 0.8 and 1 share the row width over a total of 2.8; on a
                        // 280dp card the home column, middle column and away column get 100dp,
                        // 80dp and 100dp.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top

                        ) {

                            Box(
                                Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShowHomeTeam(gamesItem)
                            }

                            Column(
                                Modifier.weight(0.8f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                TimeDateMatch(
                                    modifier = Modifier,
                                    gamesItem = gamesItem
                                )

                                ShowMatchBroadcasters(
                                    broadcasters = broadcasters,
                                    modifier = Modifier.padding(bottom = AppTheme.spacing().top),
                                    logoType = if (gamesItem.hasMatchStatus()) {
                                        // With a match status the badge is WHITE in the light
                                        // theme and GENERIC otherwise. Without a status the choice
                                        // flips, giving GENERIC in light and WHITE in dark.
                                        if (AppTheme.themeMode() == ThemeMode.LIGHT) BadgeStyle.WHITE else BadgeStyle.GENERIC
                                    } else {
                                        if (AppTheme.themeMode() == ThemeMode.LIGHT) BadgeStyle.GENERIC else BadgeStyle.WHITE
                                    },
                                    onBroadcasterClick = onBroadcasterClick
                                )
                            }
                            Box(
                                Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShowAwayTeam(gamesItem)
                            }
                        }
                    }

                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(
                            modifier = Modifier.padding(bottom = AppTheme.spacing().bottom),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The filter goes to the ticket parameter and the button callbacks to
                            // onTicketClick, both unchanged.
                            ShowButtonsFooter(
                                config = config,
                                game = gamesItem,
                                ticket = gamesFilter,
                                onTicketClick = buttons,
                                onGameClick = onGameClick,
                            )
                        }
                    }
                }
        }
    }//END CARD
}

/**
 * Same layout as ShowHomeTeam, applied to the away side with the short name format.
 */
@Composable
fun ShowAwayTeam(gamesItem: GamesItem) {
    val awayTeam = gamesItem.awayTeam
    displayTeams(
        logo = awayTeam.logoUrl(),
        name = awayTeam.nameIn(NameFormat.SHORT),
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT),
    )
}

/**
 * The view model defaults to a Hilt-provided instance, so tests or previews can pass their own.
 */
@Composable
fun ShowHeaderInfoGame(
    gamesItem: GamesItem,
    onStadiumClick: (String) -> Unit,
    venuesViewModel: VenuesViewModel = hiltViewModel()
) {

    // Null key: the request runs once when the header enters the composition
    LaunchedEffect(null) {
        // Because the key never changes, a different gamesItem recomposed into the same header
        // does not trigger a new load.
        venuesViewModel.loadCompetitionClassification(gamesItem)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing().bottom),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Renders as "<competition> · <matchday>" in the competition text colour.
        TextLabel(
            style = AppTheme.typography().body10,
            text = "${gamesItem.competition.name} · ${gamesItem.matchday.name}",
            color = textColorMatch(gamesItem, ColorRole.COMPETITION_TEXT)
        )

        // Both venue maps are keyed by the item's venue id. With no entry or an empty name, the
        // whole venue row is skipped.
        val venueName = venuesViewModel.venueNames[gamesItem.venue.id]
        if (venueName?.isNotEmpty() == true) {
            Row(
                modifier = Modifier.clickable {
                    // The id is read at click time, and null or empty ids make the click do
                    // nothing.
                    val idVenue = venuesViewModel.venueIds[gamesItem.venue.id]
                    if (!idVenue.isNullOrEmpty()) {
                        onStadiumClick(venuesViewModel.venueIds[gamesItem.venue.id] ?: "")
                    }
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically

            ) {
                TextLabel(
                    text = venueName,
                    color = textColorMatch(gamesItem, ColorRole.VENUE_TEXT)
                )
                // The chevron uses the same non-empty check on the same id as the click handler.
                // It therefore appears exactly when a click would call onStadiumClick.
                val idVenue = venuesViewModel.venueIds[gamesItem.venue.id]
                if (idVenue?.isNotEmpty() == true) {
                    Icon(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                "chevron_right",
                                AppTheme.config().iconStyle
                            )
                        ),
                        contentDescription = "ArrowForward",
                        modifier = Modifier.size(
                            18.dp
                        ),
                        tint = textColorMatch(gamesItem, ColorRole.VENUE_TEXT)
                    )
                }
            }
        }
    }
}

@Composable
fun ShowHomeTeam(gamesItem: GamesItem) {
    // Feeds the home team's logo URL and short name into the shared team column.
    val homeTeam = gamesItem.homeTeam
    displayTeams(
        logo = homeTeam.logoUrl(),
        name = homeTeam.nameIn(NameFormat.SHORT),
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT),
    )
}

/**
 * Stacks a 56dp logo over the team name inside a fixed 94dp column, so home and away columns line
 * up whatever the name length.
 */
@Composable
fun displayTeams(logo: String?, name: String, color: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null logo is passed on as an empty URL, and the shield placeholder for the current
        // theme covers loading.
        ImageLoader.loadGifImage(
            url = logo ?: "",
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )

        // Long names wrap to at most two centred lines, and anything beyond is cut with an
        // ellipsis.
        Text(
            text = name,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.body10
        )
    }
}
