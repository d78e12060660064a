/*
 * Draws one competition hub grid module, choosing what to draw from the module's type. The header
 * type draws the header screen, the content type draws the content screen, and any other type
 * draws nothing. The content screen gets click callbacks that turn ticket, item and broadcaster
 * taps into navigation on the NavController or into external links opened through the platform URI
 * handler. Every navigation call goes through a nullable controller, so it is skipped when the
 * controller is null.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package peltarel

import analytics.AnalyticsTracker
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.peltarel.header.PeltaRelHeaderScreen
import peltarel.PeltaRelContent
import app.navigation.ComparatorNavigation
import app.stats.FilterType
import games.GameSlot
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.format.navigateToPlayer
import app.format.navigateToSourceTeam
import app.format.navigateToWebView
import app.format.openExternalUrl
import app.state.Placeholder
import peltarel.content.PeltaRelContentScreen

@Composable fun ShowPeltaRelModules(
    telemetry: AnalyticsTracker, controller: NavController? =null,showHeader: Boolean,showTitle: Boolean,pageTitle: String,competitionName: String,comparatorNavigation: ComparatorNavigation?,headerImage: String,
    peltaRelContent: PeltaRelContent?,
    module: Module, isErrorOrEmptyModule: (Placeholder) -> Unit,
    gridConfig: GridConfig, bottomSheetState: SheetState, openBottomSheet: (flag: Boolean) -> Unit,
    color: Color? = null,
    showStats: Boolean, onClickTeamStatSingle: (typeStat: String, type: ComparatorNavigation) -> Unit,
    ) {
    // The URI handler is read here, during composition, because the click lambdas below run later,
    // outside composition, where a CompositionLocal cannot be read.
    val uriHandler = LocalUriHandler.current
    // One ticket click handler per ticket slot
    val onTicketsClick = List<(GameSlot, LinkTarget) -> Unit>(5) {
        { ticketButton, urlType ->
            val url = ticketButton.url
            // All five handlers have the same body, so which slot a button uses does not change
            // its behaviour. A SELF target opens the button's URL in the in-app web view, passing
            // an empty second argument and marking that the link did not come from the navbar.
            if (urlType == LinkTarget.SELF) {
                controller?.navigateToWebView(url, "", isLinkFromNavbar = false)
            }
            else
            {
                // Any other target opens the URL through the platform URI handler.
                controller?.openExternalUrl( uriHandler, url)
            }
        }
    }
    // Module types other than the two listed here fall through to the empty branch and draw
    // nothing.
    when (module.moduleType) {
        // The header uses only the title, image and bottom-sheet inputs. It receives no controller
        // and no click callbacks.
        ModuleType.MODULE_COMPETITION_HUB_HEADER->{
            PeltaRelHeaderScreen( showHeader,showTitle,pageTitle,competitionName,
                headerImage,bottomSheetState, openBottomSheet,
            )
        }
        // A null controller makes the whole function return before the content screen is built, so
        // nothing is drawn for this module.
        ModuleType.MODULE_COMPETITION_HUB_CONTENT->{
            // Content shows only when both comparatorNavigation and peltaRelContent are
            // non-null. Otherwise nothing is drawn, and isErrorOrEmptyModule is not called here.
            comparatorNavigation?.let { comparatorNavigation ->
                peltaRelContent?.let { peltaRelContent ->
                    PeltaRelContentScreen(
                        telemetry= telemetry,
                        navController= controller ?: return,
                        isErrorOrEmptyModule= isErrorOrEmptyModule,
                        competition= comparatorNavigation,

                        editionsByCompetition= peltaRelContent,
                        gridConfig= gridConfig,
                        onTicketButtonClicks= onTicketsClick,
                        itemClicked= { idItem, filter ->
                          if( filter==FilterType.TEAMS.value){
                              // When the filter string equals the teams filter value, the team
                              // screen opens for the clicked id, with empty strings for the other
                              // two arguments. Any other filter opens the player screen and passes
                              // this module as its config.
                              controller?.navigateToSourceTeam( "", teamId= idItem, "")}
                        else{controller?.navigateToPlayer( playerId = idItem, moduleConfig = module)
                        } },
                        color= color,
                        isMediaBlocked= false,
                        onClickTeamStatSingle= onClickTeamStatSingle,
                        onBroadcasterClick= { broadcasterLink ->
                            controller?.openExternalUrl( uriHandler, broadcasterLink)
                        },
                    )
                }
            }
        }
        else -> {}
    }
}
