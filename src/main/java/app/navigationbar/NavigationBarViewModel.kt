/*
 * Holds navigation bar state for Compose: an observable uiState that the loader replaces as a
 * whole, plus an injected moreItems list that the loader refills.
 */
package app.navigationbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async as Result
import app.navigation2.NavBarItem
import app.repository.AppError
import app.usecase.GetNavigationUseCase
import navbar.NavBarScreenItem

class NavigationBarViewModel(
    val moreItems: MutableList<NavBarItem>,
    val getNavigationUseCase: GetNavigationUseCase,
) : ViewModel() {
    val uiState: MutableState<UiState> =
        mutableStateOf(UiState())

    /**
     * By default it is not loading and holds a successful null config.
     */
    data class UiState(
        val loading: Boolean = false,
        val config: Result<AppError, List<NavBarScreenItem>?> = Result.Success(null),
    )
}
