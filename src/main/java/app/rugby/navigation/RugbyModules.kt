/*
 * Picks the rugby screen to draw for one grid module by its module type, and wraps it in the
 * colour or text-style provider that the screen reads. Every provider takes
 * LocalColorOverrides.current. Each branch gets its view model from hiltViewModel() and gets click
 * handlers that route through the optional NavController, using small navigator or action objects.
 * Empty-state, error and header callbacks from the caller are passed straight through, apart from
 * some header callbacks that drop null refs. Any module type not listed draws nothing.
 */
package app.rugby.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageRef
import app.format.NavRoutes
import app.rugby.playerlist.RugbyListPlayersScreen
import app.state.Placeholder
import app.theme.classification.ClassificationColorLocal
import app.theme.classification.ClassificationStyle
import app.styles.colors.ColorStyleProvider
import app.styles.content.ContentColorProvider
import app.styles.content.TextStyleProvider
import matchcolors.MatchColorsLocal
import app.styles.modules.ModuleColorProvider
import app.teams.ui.RugbyClubsScreen
import app.theme.LocalColorOverrides
import app.ui.item.MenuItem
import app.standings.StandingListDistribution
import standings.ui.StandingsScreen
import rugby.belvotix.ui.GarlaTraScreen
import rugby.matches.ui.RugbyListCompetitionMatchesScreen
import rugby.matchescompetition.ui.RugbyMatchesCompetitionScreen
import rugby.players.ui.RugbyPlayersScreen
import rugby.RugbyTicketButton

@Composable
fun ShowRugbyModules(
    module: Module,
    pageConfig: PageConfig,
    metaDataCollections: List<MetadataCollection>,
    navController:  NavController?,
    gridConfig: GridConfig,
    onEmptyStateClick: () -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    isErrorOrEmptyModule: (Placeholder?) -> Unit,
    menuItemsConsumer: (List<MenuItem>) -> Unit = {},
    composableConsumer: (@Composable () -> Unit) -> Unit = {},
) {
    // The handler is read here in composable scope because the ticket lambdas below are plain
    // functions and cannot read a CompositionLocal themselves.
    val uriHandler = LocalUriHandler.current
    // One ticket click handler per ticket button slot
    val onItemClicks: List<(RugbyTicketButton, LinkTarget) -> Unit> = List(5) {
        { ticketButton: RugbyTicketButton, urlType: LinkTarget ->
            when (urlType) {
                // All five handlers behave the same, whatever their index. A SELF target loads
                // ticketButton.buttonUrl in the in-app web view, with an empty title and not
                // flagged as a navbar link.
                LinkTarget.SELF -> {
                    navController?.let { controller ->
                        NavRoutes.navigateToWebView(
                            controller,
                            url = ticketButton.buttonUrl,
                            title = "",
                            isLinkFromNavbar = false
                        )
                    }
                }

                else -> {
                    // Every other LinkTarget opens the URL through openExternalUrl using the
                    // uriHandler read above. Both branches silently skip the click when
                    // navController is null.
                    navController?.let { controller ->
                        NavRoutes.openExternalUrl(controller, uriHandler, ticketButton.buttonUrl)
                    }
                }
            }
        }
    }


    // A module type that none of the branches matches falls to the empty else branch, so no screen
    // is composed and none of the callbacks is ever invoked.
    when (module.moduleType) {
        ModuleType.LIST_RUGBY_COMPETITION_PLAYERS -> {

            ColorStyleProvider(LocalColorOverrides.current) {
                // The card source comes from the first metadata collection and the menu target
                // from the last one. With a single collection both come from the same entry. With
                // an empty list both are null and become empty strings through orEmpty() below.
                val card = metaDataCollections.getOrNull(0)?.source

                val menuButton = metaDataCollections.lastOrNull()?.targetEntityId


                // The player cards read the player colours.
                app.colors.ProvideSquadColor(LocalColorOverrides.current, app.colors.LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
             // Player taps go through ItemNavigator. The empty-state value is passed as null when
             // the module has no moduleState.
             GarlaTraScreen(hiltViewModel(),pageConfig.filters,card.orEmpty(),menuButton.orEmpty(),module.moduleState?.empty,onEmptyStateClick,menuItemsConsumer,composableConsumer,module,ItemNavigator(navController))
                }
            }
        }

        ModuleType.LIST_RUGBY_PLAYERS -> {
            ContentColorProvider(LocalColorOverrides.current) {

                // The player cards read the player colours.
                app.colors.ProvideSquadColor(LocalColorOverrides.current, app.colors.LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
                // Player taps open the detail route through ItemOpenNavigator. The trailing empty
                // lambda makes the last callback a no-op.
                RugbyListPlayersScreen(hiltViewModel(), module,pageConfig,metaDataCollections, ItemOpenNavigator(navController),{})
                }
            }
        }

        ModuleType.MODULE_RUGBY_PLAYERS -> {
            // The strong text colour is looked up from the grid config by the "TEXT_STRONG" key
            // and provided together with the colour overrides.
            TextStyleProvider(
                LocalColorOverrides.current,
                ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")) {
                // The player cards read the player colours.
                app.colors.ProvideSquadColor(LocalColorOverrides.current, app.colors.LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
                // The header callback wrapped below forwards a PageRef to onHeaderActionClick only
                // when it is non-null, so null refs are dropped.
                RugbyPlayersScreen(
                    false,
                    module,
                    isErrorOrEmptyModule,
                    hiltViewModel(),
                    OpenMatchAction(navController),
                    { it?.let(onHeaderActionClick) },
                    onEmptyStateClick,
                    gridConfig
                )
                }
            }
        }

        ModuleType.LIST_RUGBY_COMPETITION_MATCH -> {
            MatchColorsLocal.provide(
                LocalColorOverrides.current
            ) {
                // This screen receives the list of five ticket handlers built above. Its
                // team-match action gets the metadata collections as well as the controller.
                RugbyListCompetitionMatchesScreen(
                    module,
                    metaDataCollections,
                    hiltViewModel(),
                    gridConfig,
                    onItemClicks,
                    OpenTeamMatchAction(metaDataCollections, navController,),
                    onEmptyStateClick,
                )
            }
        }
        ModuleType.MODULE_RUGBY_COMPETITION_MATCHES_CURRENT_GAMEWEEK -> {
            MatchColorsLocal.provide(LocalColorOverrides.current) {

            // Unlike the player and standings branches, onHeaderActionClick is handed over
            // directly, without the null-dropping wrapper.
            RugbyMatchesCompetitionScreen(
                module,
                gridConfig,
                hiltViewModel(),
                isErrorOrEmptyModule,
                OpenGameAction(navController),
                onHeaderActionClick,
                onEmptyStateClick,
            )
            }
        }
        ModuleType.MODULE_RUGBY_STANDINGS -> {

            // The horizontal classification style is used only when the distribution equals the
            // RUGBY_DISTRIBUTION_B key. Any other value, including an unset one, provides a null
            // style.
            ClassificationColorLocal.provide(LocalColorOverrides.current,
                if(module.moduleConfig.distribution == StandingListDistribution.RUGBY_DISTRIBUTION_B.key)ClassificationStyle.CLASSIFICATION_HORIZONTAL else null){


                StandingsScreen(
                    module,
                    gridConfig,
                    isErrorOrEmptyModule,
                    { it?.let(onHeaderActionClick) },
                    OpenTeamAction(navController),
                )
            }
        }
        ModuleType.MODULE_RUGBY_COMPETITION_STANDINGS -> {
            // Same layout as the standings branch, but the horizontal style depends on
            // RUGBY_COMPETITION_DISTRIBUTION_B, and team taps go to OpenTeamPlayersAction instead
            // of OpenTeamAction.
            ClassificationColorLocal.provide(LocalColorOverrides.current,
                if(module.moduleConfig.distribution == StandingListDistribution.RUGBY_COMPETITION_DISTRIBUTION_B.key)ClassificationStyle.CLASSIFICATION_HORIZONTAL else null){
                StandingsScreen(
                    module,
                    gridConfig,
                    isErrorOrEmptyModule,
                    { it?.let(onHeaderActionClick) },
                    OpenTeamPlayersAction(navController),
                )
            }
        }
        ModuleType.LIST_RUGBY_CLUBS -> {
            ModuleColorProvider(LocalColorOverrides.current) {
                // Club taps deliver a team id string, which RugbyTeamNavigator turns into
                // navigation to the team competition page.
                RugbyClubsScreen(
                    module,
                    metaDataCollections,
                    hiltViewModel(),
                    onEmptyStateClick,
                    onHeaderActionClick,
                    gridConfig,
                    isErrorOrEmptyModule,
                    RugbyTeamNavigator(navController),
                )
            }

        }
        else -> {}
    }


}
