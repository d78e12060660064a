/*
 * Draws a player detail page from the view model's page config, placing each grid's modules one
 * after another in full-width columns painted with that grid's background color. A module's family
 * picks how it is shown. Football player modules get the player, campaign, header, colors and a
 * stats model built here from the raw stats of the selected competition. Widget modules get login,
 * navigation and expand state, and other families show nothing. The view model feeds both
 * branches, while competitionId and expandedStates are caller-supplied state read during
 * composition.
 */
package playerdetail2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.content.PageLabels.pageLabel
import app.domain.grid.ModuleFamily
import app.domain.tabs.PlayerStatsUIModel
import app.format.colorToHexString
import app.format.parseHexColor
import app.login.LoginManager
import app.module.common.showWidgetModule
import stats.util.value
import kotlin.math.round

/**
 * Content composable for PlayerDetailLayoutScreen.
 * Renders the modules of every grid of the page config on the grid's background color.
 */
@Composable
fun PlayerDetailContent(
    viewModel: PlayerDetailLayoutViewModel,
    expandedStates: SnapshotStateMap<String, Boolean>,
    lm: LoginManager,
    repository: AnalyticsTracker,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    content: (@Composable () -> Unit) -> Unit,
    isCompact: Boolean,
    competitionId: MutableState<String>,
    onItemClick: (String, String) -> Unit,
    onMessage: (String) -> Unit,
    showDialog: MutableState<Boolean>,
    context: Context
) {
    // Reading the page config through the delegate subscribes this composition to it, so a new
    // config recomposes the page; while it is null nothing is drawn.
    val pageConfig by viewModel.pageConfig

    // The filter only decides whether to draw at all. If the grid list is null or empty, or every
    // grid has no modules, nothing is rendered. Once any grid has modules, all grids are iterated
    // and the empty ones simply add no columns.
    pageConfig?.let { page ->
        // Render the modules of each grid once at least one grid has modules
        page.grids?.takeIf { it.isNotEmpty() && it.any { grid -> grid.modules.isNotEmpty() } }?.forEach { comparator ->
            val background = comparator.gridConfig.colorConfig.backgroundColor
            // Each module gets its own column, so modules of one grid stack vertically and each
            // repeats the grid's background. A color string that parseHexColor cannot read falls
            // back to a transparent background.
            comparator.modules.forEach { module ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = background.parseHexColor() ?: Color.Transparent)
                ) {
                    // Families other than the two handled below fall into the empty branch, which
                    // still emits the colored column but puts nothing inside it.
                    when (module.moduleType.family()) {
                        ModuleFamily.FOOTBALL_PLAYER -> {
                            // Without player info the whole module is skipped. The later calls to
                            // getPlayerInfo in this branch fetch it again rather than reusing the
                            // captured player.
                            viewModel.getPlayerInfo()?.let { player ->
                                showPlayerModules(
                                    module = module,
                                    player = player,
                                    campaignSelected = viewModel.getCampaignInfo(),
                                    playerStats = run {
                                        // Reading competitionId.value during composition means
                                        // that picking another competition recomposes this branch
                                        // and rebuilds the stats model. Only the first entry whose
                                        // competition name matches is used, or its id when the
                                        // name is empty. If no entry matches, playerStats is null.
                                        val competition = competitionId.value
                                        // Stats of the selected competition, matched by name or, without a name, by id
                                        val searchStats = viewModel.getPlayerInfo()?.stats?.firstOrNull { stats ->
                                            val name = stats.competition.name
                                            (name.ifEmpty { stats.competition.id } == competition)
                                        }
                                        // Every stat is read by key from the matched entry, and a
                                        // missing key becomes 0. Counts are truncated to Int and
                                        // turned into strings, while totals used for ratios stay
                                        // floats. For example, a timePlayed of 845.7 gives "845".
                                        searchStats?.let {
                                            // Both dribble counts are kept as floats because they
                                            // are passed on as numbers and also feed the success
                                            // rate below.
                                            val dribblesWon = it.stats.value("successfulDribbles") ?: 0f
                                            val dribblesLost = it.stats.value("unsuccessfulDribbles") ?: 0f
                                            // The dribble success rate is a percentage: 6 won and
                                            // 2 lost give 6 / 8 * 100 = 75, shown as "75%". With
                                            // no dribbles at all the division is 0 / 0, which
                                            // yields NaN, and NaN converted to Int is 0, so the
                                            // label reads "0%". Math.rint rounds halves to the
                                            // even neighbour, so 62.5 becomes "62%".
                                            val rate = (dribblesWon.toFloat() / (dribblesWon + dribblesLost).toFloat()) * 100
                                            // Several fields share one key. chancesCreated and
                                            // keyPasses both come from keyPasses, and
                                            // foulsReceived and totalFoulsWon both come from
                                            // totalFoulsWon. foulsCommitted (a float) and
                                            // totalFoulsConceded (a string) both come from
                                            // totalFoulsConceded. Distance is divided by 1000 and
                                            // rounded, so 12400 becomes "12", and top speed is
                                            // rounded to a whole number, both with halves going to
                                            // the even neighbour.
                                            PlayerStatsUIModel(
                                                gamesPlayed = (it.stats.value("gamesPlayed")?.toInt() ?: 0).toString(),
                                                timePlayed = (it.stats.value("timePlayed")?.toInt() ?: 0).toString(),
                                                distanceKm = "${round((it.stats.value("distance") ?: 0f) / 1000f).toInt()}",
                                                topSpeed = "${round(it.stats.value("topSpeed") ?: 0f).toInt()}",
                                                goals = (it.stats.value("goals")?.toInt() ?: 0).toString(),
                                                headedGoals = (it.stats.value("headedGoals")?.toInt() ?: 0).toString(),
                                                penaltyGoals = (it.stats.value("penaltyGoals")?.toInt() ?: 0).toString(),
                                                shotsOnTarget = (it.stats.value("shotsOnTarget") ?: 0f),
                                                totalShots = (it.stats.value("totalShots") ?: 0f),
                                                assists = (it.stats.value("goalAssists")?.toInt() ?: 0).toString(),
                                                successfulDribbles = dribblesWon,
                                                unsuccessfulDribbles = dribblesLost,
                                                keyPasses = (it.stats.value("keyPasses")?.toInt() ?: 0).toString(),
                                                totalFoulsWon = (it.stats.value("totalFoulsWon")?.toInt() ?: 0).toString(),
                                                yellowCards = (it.stats.value("yellowCards")?.toInt() ?: 0).toString(),
                                                redCards = (it.stats.value("redCards")?.toInt() ?: 0).toString(),
                                                offsides = (it.stats.value("offsides")?.toInt() ?: 0).toString(),
                                                duels = (it.stats.value("duels") ?: 0f),
                                                duelsWon = (it.stats.value("duelsWon") ?: 0f),
                                                duelsLost = (it.stats.value("duelsLost") ?: 0f),
                                                aerialDuels = (it.stats.value("aerialDuels") ?: 0f),
                                                aerialDuelsWon = (it.stats.value("aerialDuelsWon") ?: 0f),
                                                aerialDuelsLost = (it.stats.value("aerialDuelsLost") ?: 0f),
                                                blockedShots = (it.stats.value("blockedShots") ?: 0f),
                                                recoveries = (it.stats.value("recoveries") ?: 0f),
                                                tacklesWon = (it.stats.value("tacklesWon") ?: 0f),
                                                foulsCommitted = (it.stats.value("totalFoulsConceded") ?: 0f),
                                                totalSuccessfulPasses = (it.stats.value("totalSuccessfulPasses") ?: 0f),
                                                totalUnsuccessfulPasses = (it.stats.value("totalUnsuccessfulPasses") ?: 0f),
                                                totalPasses = (it.stats.value("totalPasses") ?: 0f),
                                                successfulLongPasses = (it.stats.value("successfulLongPasses") ?: 0f),
                                                unsuccessfulLongPasses = (it.stats.value("unsuccessfulLongPasses") ?: 0f),
                                                chancesCreated = (it.stats.value("keyPasses")?.toInt() ?: 0).toString(),
                                                foulsReceived = (it.stats.value("totalFoulsWon")?.toInt() ?: 0).toString(),
                                                percentSuccessDribbles = "${Math.rint(rate.toDouble()).toInt()}%",
                                                totalFoulsConceded = (it.stats.value("totalFoulsConceded")?.toInt() ?: 0).toString(),
                                                savesMade = (it.stats.value("savesMade")?.toInt() ?: 0).toString(),
                                                cleansheets = (it.stats.value("cleansheets")?.toInt() ?: 0).toString(),
                                                goalsConceded = (it.stats.value("goalsConceded")?.toInt() ?: 0).toString(),
                                                totalClearances = (it.stats.value("totalClearances")?.toInt() ?: 0).toString(),
                                                punches = (it.stats.value("punches")?.toInt() ?: 0).toString()
                                            )
                                        }
                                    },
                                    detailPlayerState = viewModel.playerDetailUi.value,
                                    hasError = viewModel.getHasError() ?: false,
                                    title = viewModel.headerTitle.value ?: "",
                                    subtitle = viewModel.subtitle.value,
                                    backgroundColor = viewModel.headerColor.value ?: Color.White.colorToHexString(),
                                    primaryColor = viewModel.primaryColor.value,
                                    secondaryColor = viewModel.secondaryColor.value,
                                    competitionName = viewModel.competitionName.value,
                                    playerSocialLinks = viewModel.playerStatsUi.value,
                                    headerInfo = viewModel.headerInfo.value,
                                    showColorStack = LocaleUpdater(viewModel, context),
                                    grid = comparator.gridConfig,
                                    topScorers = viewModel.topScorers.value,
                                    navigate = onItemClick,
                                    topRanking = viewModel.topRanking.value,
                                    tracks = viewModel.tracks.value,
                                    // Team name when present, otherwise the team shield url
                                    teamIconUrl = viewModel.getPlayerInfo()?.teamName.takeIf { it?.isNotEmpty() == true } ?: viewModel.getPlayerInfo()?.teamShieldUrl,
                                    webSiteUrl = viewModel.session.config.webSiteUrl,
                                    useDruid = viewModel.session.config.useDruid,
                                    isLoggedIn = viewModel.session.account?.email?.takeIf { it.isNotEmpty() } != null,
                                    onMessage = onMessage,
                                    onItemSelected = remember { BooleanStateSetter(showDialog) },
                                    isGoalkeeper = viewModel.isGoalkeeper.value,
                                    shirtNumber = viewModel.shirtNumber.value
                                )
                            }
                        }
                        // Widget modules do not depend on player info, so they render even when
                        // the player branch above is skipped.
                        ModuleFamily.WIDGET -> {
                            // The user counts as a guest only when not logged in and the account
                            // reports itself as anonymous. Each widget's expansion is looked up by
                            // its preset key and stays false until the map holds an entry for that
                            // key.
                            showWidgetModule(
                                repository = repository,
                                title = page.pageLabel(),
                                config = viewModel.session.config,
                                navController = navController,
                                isGuest = !lm.isLoggedIn && lm.getAccount().isAnonymous(),
                                module = module,
                                snackbarHostState = snackbarHostState,
                                onBackClick = onBackClick,
                                expanded = expandedStates[module.modulePreset.key] ?: false,
                                viewModel = ModuleStateStore(viewModel, module),
                                onExpandedChange = remember {
                                   // This remember call has no keys, so the toggle built on first
                                   // composition is kept at this position across recompositions.
                                   // It stays bound to the expandedStates map that was passed at
                                   // that time.
                                   SingleSelectionToggle(expandedStates)
                                },
                                onRetryClick = onRetryClick,
                                grid = comparator.gridConfig,
                                content = content,
                                isCompact = isCompact,
                                isLoggedIn = lm.isLoggedIn
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
