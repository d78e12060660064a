/*
 * Adapts a grid module into the arguments of ClassificationCompetitionDrawer. It resolves the
 * config's distribution and design strings into enums and pulls the header, preset, legend flag
 * and empty state from the module. The view model comes from Hilt by default. Team clicks from the
 * drawer are widened with the sport client type from the view model's session before they reach
 * the caller.
 */
package ui.classification.competition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.competition.StandingCardVariant
import app.competition.StandingListDistribution
import app.content.model.ClientType
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder

@Composable
fun ClassificationCompetitionScreen(
    gridConfig: GridConfig,
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: ClassificationCompetitionViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
    onClickTeamStatSingle: (clubId: String, teamName: String, teamPrimaryColor: String, clientType: ClientType?) -> Unit,
) {
    // PREPARE
    val config = module.moduleConfig
    // Parsed again when the config's value changes, as remember is keyed on it. The match is
    // case-sensitive; a null or unknown key falls back to A_DISTRIBUTION.
    val distribution = remember(config.distribution) {
        mutableStateOf(
            config.distribution?.let { EnumType ->
                StandingListDistribution.values().firstOrNull {
                    it.key.equals(EnumType, ignoreCase = false)
                }
            } ?: StandingListDistribution.A_DISTRIBUTION
        )
    }
    // As with distribution, the design key must match exactly. A null or unknown key gives variant
    // A, and so does a key that differs from an enum's key only in letter case.
    val variant = remember(config.design) {
        mutableStateOf(
            config.design?.let { EnumType ->
                StandingCardVariant.values().firstOrNull {
                    it.key.equals(EnumType, ignoreCase = false)
                }
            } ?: StandingCardVariant.A
        )
    }
    val headerModel = module.moduleHeaderModel
    val preset = module.modulePreset
    val showLegend = config.showLegend
    val emptyState = module.moduleState?.empty

    // The wrapped click passes null as the client type when the session has no products, since let
    // still runs on the null result of the safe call.
    ClassificationCompetitionDrawer(
        gridConfig,
        headerModel,
        isErrorOrEmptyModule,
        onHeaderButtonClick,
        onClickTeamStatSingle = { teamId, teamName, teamColor ->
            viewModel.appSession.products
                ?.sportClientType
                .let { clientType ->
                    onClickTeamStatSingle(teamId, teamName, teamColor, clientType)
                }
        },
        viewModel,
        preset,
        showLegend,
        emptyState,
        onEmptyStateClick,
        distribution.value,
        variant.value
    )
}
