/*
 * Shows a match detail header once match data is present, and otherwise reports a Loading
 * placeholder to the caller. With data, it sends one analytics event, wraps the header in theme
 * colors built from the config, and connects the header's callbacks to navigation and a ticket
 * overlay. A ticket click sets a remembered flag that shows the overlay, and dismissing the
 * overlay clears that flag. onTicketButtons builds the overlay's click handlers: SELF links go to
 * the internal webview and all other link types go through the URI handler.
 */
package app.peltavio.layout

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.format.NavRoutes
import app.state.Placeholder
import app.theme.MakerTheme
import app.ui.gamedetail.GameDetailHeader
import app.navigation.CompetitionTypeEnum
import app.domain.match.MatchEvents
import games.GameSlot
import games.GamesFilter
import app.domain.match.MatchDetail
import tracking.Destination
import app.theme.colors.DetailMatchColorsKey
import ticketdialog.TicketOverlay

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MatchHeaderScreen(
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    module: Module,
    onBack: () -> Unit,
    navController: NavController?,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    matchDetail: MatchDetail?,
    filter: GamesFilter?,
    config: AppConfig,
    onTeamClick: (String, String) -> Unit,
    onHeaderVisible: ((Boolean) -> Unit)? = null,
    matchEvents: MatchEvents?,
    onBroadcasterClick: (String) -> Unit,
) {
    // Ticket overlay visibility state
    var showTicketOverlay by remember { mutableStateOf(false) }

    // When matchDetail is null, nothing is drawn here and the caller is told the module is
    // loading.
    if (matchDetail != null) {

        // Keyed on Unit, this effect runs once while this branch stays in composition, so a later
        // change to matchDetail sends no second event; a missing matchId is sent as an empty
        // string.
        LaunchedEffect(Unit) {
            val event =
                AnalyticsEventBuilder(Destination.MATCHES_SLUG)
                    .withId(matchDetail.matchId ?: "", "")
            telemetry.track(event, null)
        }

        // Provide dynamic theme colors for the header
        val baseTheme = MakerTheme.LocalColorOverrides.current
        // Both the header and the ticket overlay inside this block use colors derived from the
        // base theme and the two football hero config values.
        DetailMatchColorsKey.provide(baseTheme, config.accessibilityHeroFootball, config.overlayHeroFootball) {
            // The header renders football-style when the first module of the first grid is a football header
            val isFootballHeader = pageConfig.grids
                .first().modules
                .first().moduleType == ModuleType.MODULE_FOOTBALL_HEADER

            // pageConfig needs at least one grid, and its first grid needs at least one module;
            // otherwise first() throws NoSuchElementException while composing.
            GameDetailHeader.Content(
                match = matchDetail,
                filter = filter,
                isFootball = isFootballHeader,
                onBack = onBack,
                onMatchClick = {},
                onVenueClick = { venueUrl ->
                    if (navController != null) {
                        // Venue clicks do nothing when navController is null; otherwise the venue
                        // URL opens as a VENUE layout route without the final flag set.
                        NavRoutes.navigateToLayout(
                            navController,
                            CompetitionTypeEnum.VENUE.value(),
                            venueUrl,
                            false
                        )
                    }
                },
                onTicketClick = { showTicketOverlay = true },
                onTeamClick = onTeamClick,
                config = config,
                onHeaderVisible = onHeaderVisible,
                matchEvents = matchEvents,
                onBroadcasterClick = onBroadcasterClick,
            )

            // Ticket overlay for the game filter
            filter?.let { gameFilter ->
                TicketOverlay.showDialog(
                    gameFilter = gameFilter,
                    visible = showTicketOverlay,
                    onTicketClick = onTicketButtons(navController),
                    onDismiss = { showTicketOverlay = false }
                )
            }
        }
    } else {
        isErrorOrEmptyModule(Placeholder.Loading)
    }
}

/**
 * Click handlers for the ticket buttons: SELF links open in the internal webview,
 * any other link type is opened through the URI handler.
 */
@Composable
private fun onTicketButtons(navController: NavController?): List<(GameSlot, LinkTarget) -> Unit> {
    // This is read during composition because LocalUriHandler is a composition local, and the
    // returned lambdas capture it for clicks that happen later.
    val uriHandler = LocalUriHandler.current
    // All five handlers are the same, and each ignores its list index, acting only on the slot and
    // link target it is given.
    return List(5) {
        { slot: GameSlot, targetIntent: LinkTarget ->
            when (targetIntent) {
                LinkTarget.SELF -> {
                    // Internal webview
                    navController?.let {
                        NavRoutes.navigateToWebView(
                            it,
                            slot.url,
                            "",
                            false
                        )
                    }
                }

                else -> {
                    // External links also depend on navController: when it is null, the click does
                    // nothing even though the URI handler is available.
                    navController?.let {
                        NavRoutes.openExternalUrl(it, uriHandler, slot.url)
                    }
                }
            }
        }
    }
}
