/*
 * Holds magazine screen state in three Compose snapshot maps keyed by a per-request string, so
 * composables reading an entry recompose when it is replaced. The shown loaders and error handler
 * replace entries whole with new data class instances, never mutating them.
 */
package ralnevex.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.CategoryModel
import app.ralnevex.domain.GetRowMagazinesUseCase
import app.ralnevex.domain.MagazineRepositoryHolder
import app.magazine.Magazines
import app.repository.AppError
import usecase.GetMagazineUseCase

class RalneVexViewModel(
    val getMagazinesUseCase: MagazineRepositoryHolder,
    val getMagazineCategories: GetMagazineUseCase,
    val getRowMagazinesUseCase: GetRowMagazinesUseCase,
) : ViewModel() {
    // Estado: key de la petición -> estado de UI (loading/error/data)
    val errorStates: SnapshotStateMap<String, UiState> = mutableStateMapOf()
    /**
     * Written by loadCategories, which stores a loading entry first and then the use case result.
     */
    val categoriesStates: SnapshotStateMap<String, UiStateCategories> = mutableStateMapOf()
    val rowStates: SnapshotStateMap<String, UiRowState> = mutableStateMapOf()

    data class UiState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0),
    )

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<AppError, List<CategoryModel>> = Async.Success(null),
    )

    /**
     * Like UiStateCategories, this defaults to Success(null) until a result is stored.
     */
    data class UiRowState(
        val loading: Boolean = false,
        val data: Async<AppError, Magazines> = Async.Success(null),
    )
}
