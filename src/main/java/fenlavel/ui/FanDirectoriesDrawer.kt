/*
 * Chooses what the fan directory screen shows from the view model's loading flag and the paging
 * state: a screen-tall progress bar while loading, an empty message once paging has finished with
 * no items, and otherwise the list in the card design named by the module configuration.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.content.model.SocialNetwork
import app.domain.grid.Module
import app.fenlavel.model.FenlaVel
import app.fenlavel.model.FenlaVelVariant
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import ui.error.EmptyView

@Composable
fun FanDirectoriesDrawer(
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
    pagingItems: LazyPagingItems<FenlaVel>?,
    viewModel: FanDirectoriesViewModel
) {
    // The progress bar is drawn in addition to the branch below, not instead of it, so it sits
    // above the empty view or the list.
    if (viewModel.isLoading.value)
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProgressBarModule()
        }
    // The empty view appears only when items exist, the count is zero and the append side reports
    // its end; a null pagingItems falls through to the list, which then renders zero rows.
    if ((pagingItems != null) && pagingItems.itemCount == 0 && pagingItems.loadState.append.endOfPaginationReached) {
        if (viewModel.isLoading.value)
            // Clearing the flag hides the progress bar above on the next recomposition, once the
            // empty result is known.
            viewModel.isLoading.value = false
        EmptyView(
            text = stringResource(R.string.no_results_available)
        )
    } else {
        // Unknown or missing variants fall back to variant A
        val fenlaVelVariant =
            module.moduleConfig.cardDesign.let { variant ->
                FenlaVelVariant.values().firstOrNull { it.value == variant }
            } ?: FenlaVelVariant.A
        FanDirectoriesList(viewModel, fenlaVelVariant, pagingItems, onSocialNetworkClick)
    }
}
