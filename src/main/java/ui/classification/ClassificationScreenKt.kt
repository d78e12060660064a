/*
 * Turns a grid module's config into the options ClassificationDrawer needs and passes the module's
 * header, preset and legend flag through unchanged. The distribution and design strings are
 * matched against enum keys, with fallbacks. The team-stat callback is widened here with the
 * session's sport client type.
 */
package ui.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.ClientType
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import app.competition.StandingListDistribution as ClassificationDistribution
import app.competition.StandingCardVariant

@Composable
fun ClassificationScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule : (Placeholder) -> Unit,
    viewModel: ClassificationViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (id: String, teamName: String, colorAccenter: String,
        sportClientType: ClientType?,) -> Unit,
) {
    // Matching is case-sensitive because ignoreCase is false. A null config value and one that
    // matches no key both yield A_DISTRIBUTION.
    val distribution = module.moduleConfig.distribution?.let { distribution ->
        ClassificationDistribution.values().firstOrNull { it.key.equals(distribution, false) }
    } ?: ClassificationDistribution.A_DISTRIBUTION
    // remember is keyed on the resolved value, so a config change replaces the stored state.
    val classificationDistribution by remember(distribution) { mutableStateOf(distribution) }

    // The card design uses the same case-sensitive lookup; a null or unknown design falls back to
    // StandingCardVariant.A.
    val design = module.moduleConfig.design?.let { design ->
        StandingCardVariant.values().firstOrNull { it.key.equals(design, false) }
    } ?: StandingCardVariant.A
    val classificationDesignVariant by remember(design) { mutableStateOf(design) }

    ClassificationDrawer(
        module.moduleHeaderModel,
        onHeaderButtonClick,
        isErrorOrEmptyModule,
        onClickTeamStatSingle = { id, teamName, colorAccenter ->
            onClickTeamStatSingle(id, teamName, colorAccenter, viewModel.appSession.products?.sportClientType)
        },
        viewModel,
        gridConfig,
        module.modulePreset,
        module.moduleConfig.showLegend,
        classificationDistribution,
        classificationDesignVariant
    )
}
