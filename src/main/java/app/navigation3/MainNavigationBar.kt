/*
 * Chooses and draws one of three navigation bar layouts from a style key and a bar configuration
 * held by the view model. A load of that configuration is started in viewModelScope when the
 * composable first enters composition. The bar is then built from the config in the view model's
 * UI state. A failed load shows an error view whose retry runs the same load again.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation2.DesignStyle
import app.navigationbar.getNavBarConfigSuspend
import app.navigationbar.NavigationBarViewModel
import app.async.Async as Result
import kotlinx.coroutines.launch
import navbar.NavBarScreenItem
import navigationbar.NavigationBarVariantA
import navigationbar.NavigationBarVariantB
import navigationbar.NavigationBarVariantC
import ui.error.ErrorView

@Composable
fun MainNavigationBar(
    styleKey: String?,
    homeCentralItem: (NavBarScreenItem) -> Unit,
    onClick: (NavBarScreenItem) -> Unit,
    viewModel: NavigationBarViewModel = hiltViewModel(),
    navController: NavHostController
){
    // Load the navigation bar configuration once for this composition
    remember {
        viewModel.viewModelScope.launch {
            getNavBarConfigSuspend(viewModel)
        }
    }
    val config = viewModel.uiState.value.config
    // A null key, or one that matches no DesignStyle entry's key, falls back to A.
    val style = if (styleKey != null){
        DesignStyle.entries.find { it.key == styleKey }?: DesignStyle.A
    }else{
        DesignStyle.A
    }
    // If config is neither Success nor Failure, nothing is drawn.
    when(config){
        is Result.Success ->{

            // A Success whose value is null draws no bar.
            config.value?.let { items ->
                when(style){
                    DesignStyle.A -> {
                        NavigationBarVariantA(
                            navController,
                            items,
                            onClick
                        )
                    }
                    DesignStyle.B -> {
                        NavigationBarVariantB(
                            navController,
                            items,
                            onClick = onClick
                        )
                    }
                    // Only variant C receives homeCentralItem.
                    DesignStyle.C -> {
                        NavigationBarVariantC(
                            navController,
                            items,
                            homeCentralItem = homeCentralItem,
                            onClick = onClick
                        )
                    }
                    else -> {}
                }
            }
        }
        is Result.Failure -> {
            ErrorView(config.error){
                // Retry reuses the initial load call, again in viewModelScope.
                viewModel.viewModelScope.launch{
                    getNavBarConfigSuspend(viewModel)
                }
            }
        }
    }
}
