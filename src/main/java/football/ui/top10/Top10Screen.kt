/*
 * Shows up to three player rankings (goals, assists, clean sheets) for one grid module, using
 * state that the view model keeps for each preset. The screen asks for the data once when it first
 * enters composition. It then reads the map entry keyed by preset.m(). While that entry is
 * loading, it shows a progress bar. An error or a failed result is reported as Placeholder.Loading
 * through isErrorOrEmptyModule, and a success with all three lists empty is reported as
 * Placeholder.Empty. Until the view model's coroutine writes the first entry, the lookup returns
 * null and nothing is drawn.
 */
package football.ui.top10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.content.ColorContrast
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.state.Placeholder
import app.stats.FilterType
import app.stats.StatType
import app.ui.components.ProgressBarModule
import com.google.android.gms.common.api.m

@Composable
fun Top10Screen(
    viewModel: Top10ViewModel = hiltViewModel(),
    module: Module,
    isErrorOrEmptyModule: (Placeholder?) -> Unit,
    withSeason: Boolean,
    gridConfig: GridConfig,
    itemClicked: (title: String, route: String?) -> Unit,
) {
    // The Unit key means this runs once per entry into composition, so later changes to module or
    // withSeason do not trigger a new request.
    LaunchedEffect(Unit) {
        viewModel.getTop10(module.modulePreset, withSeason)
    }

    val preset = module.modulePreset

    // An error state keeps the default players value Success(null), so the block below draws
    // nothing for it, and this callback is the only visible result.
    viewModel.states[preset.m()]?.error?.let {
        isErrorOrEmptyModule(Placeholder.Loading)
    }

    viewModel.states[preset.m()]?.let { state ->
        if (state.loading) {
            ProgressBarModule()
        } else {
            state.players.let {
                when (it) {
                    is Async.Success -> {
                        // A null value, which is the UiState default, draws nothing and reports no
                        // placeholder.
                        it.value?.let { top10 ->
                            val goals = top10.goals
                            val cleanSheets = top10.cleanSheets
                            val assists = top10.assists

                            // The placeholder is reported only when all three lists are empty. If
                            // the preset ranks only GOALS, goals is empty and assists has items,
                            // then no drawer and no placeholder are shown.
                            if (goals.isEmpty().and(assists.isEmpty()).and(cleanSheets.isEmpty())) {
                                isErrorOrEmptyModule.invoke(Placeholder.Empty)
                            } else {
                                // A drawer needs both the preset's rankings to name the stat and a
                                // non-empty list. A null rankings value shows no drawer. The
                                // filter is CLUB when withSeason is set, which matches the view
                                // model passing the season year in that case only.
                                if (preset.rankings?.contains(StatType.GOALS.key()) == true && goals.isNotEmpty()) {
                                    Top10Drawer(
                                        items = goals,
                                        type = StatType.GOALS,
                                        filter = if (withSeason) FilterType.CLUB else FilterType.COMPETITION,
                                        color = ColorContrast.resolveTextColor(
                                            gridConfig,
                                            "TEXT_STRONG"
                                        ),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (preset.rankings?.contains(StatType.ASSISTS.key()) == true && assists.isNotEmpty()) {
                                    Top10Drawer(
                                        items = assists,
                                        type = StatType.ASSISTS,
                                        filter = if (withSeason) FilterType.CLUB else FilterType.COMPETITION,
                                        color = ColorContrast.resolveTextColor(
                                            gridConfig,
                                            "TEXT_STRONG"
                                        ),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (preset.rankings?.contains(StatType.CLEANSHEETS.key()) == true && cleanSheets.isNotEmpty()) {
                                    Top10Drawer(
                                        items = cleanSheets,
                                        type = StatType.CLEANSHEETS,
                                        filter = if (withSeason) FilterType.CLUB else FilterType.COMPETITION,
                                        color = ColorContrast.resolveTextColor(
                                            gridConfig,
                                            "TEXT_STRONG"
                                        ),
                                        itemClicked = itemClicked
                                    )
                                }
                            }
                        }
                    }

                    is Async.Failure -> {
                        // A failed player load is reported the same way as an edition error, as
                        // Placeholder.Loading.
                        isErrorOrEmptyModule.invoke(Placeholder.Loading)
                    }
                }
            }
        }
    }
}
