/*
 * Hosts one shop module: it picks a card variant from the module config, asks the view model once
 * to load articles for the module preset, and passes the view model's state for that preset, with
 * the caller's callbacks, to ShopDrawer.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch
import app.video.model.ShopItem
import variant.ShopVariant

@Composable
internal fun ShopScreen(
    module: Module,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: GetShopInfoViewModel = hiltViewModel(),
    onHeaderActionClick: (PageRef) -> Unit,
    onItemShopClick: (ShopItem) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // Computed once with no key, so a later module with a different cardDesign keeps the first
    // variant; a name that matches no key falls back to ShopVariant.A.
    val variant = remember {
        mutableStateOf(
            module.moduleConfig.cardDesign.let { shopVariantName ->
                ShopVariant.values().firstOrNull { it.key == shopVariantName }
            } ?: ShopVariant.A
        )
    }
    LaunchedEffect(Unit) {
        // Launched in viewModelScope, the load keeps running if this effect leaves composition.
        viewModel.viewModelScope.launch {
            viewModel.getArticles(module.modulePreset)
        }
    }
    ShopDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        variant = variant.value,
        uiState = viewModel.uiStates[l_2.m(module.modulePreset)],
        gridConfig = gridConfig,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderActionClick = onHeaderActionClick,
        onItemShopClick = onItemShopClick,
        emptyState = module.moduleState?.empty,
        onEmptyStateClick = onEmptyStateClick
    )
}
