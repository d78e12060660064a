/*
 * Holds the state and data sources for the all-videos screen. It has two Compose snapshot maps
 * keyed by l_2.m(preset): tabsState, which the screen writes while loading categories, and
 * pagedStates, which the paging source fills through an error callback. getPagedVideos builds a
 * Pager sized from the preset and caches its flow in viewModelScope, so collectors share loaded
 * pages.
 */
package allvideos

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.content.model.CategoryModel
import app.content.model.Video
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.mapper.DtoMapper.Companion.toMetadataDto
import app.repository.AppError
import app.repository.VideosPagingSource
import app.async.Async
import app.usecases.GetTabsCategoriesUseCase
import app.video.domain.MappedPagingFlow
import app.video.domain.RemoteVideoSource
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.flow.Flow

class AllVideosViewModel(
    val getTabsCategories: GetTabsCategoriesUseCase,
    private val getPagedVideosByCategory: RemoteVideoSource,
):ViewModel() {
    /**
     * By default an entry is not loading and holds Async.Success(null) as its categories.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<AppError, List<CategoryModel>> = Async.Success(null)
    )

    /**
     * The default errorType AuthError("Unknown", 0) is kept even when error is false.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0)
    )

    /**
     * Snapshot-state maps make any composable that reads an entry recompose when that entry is
     * replaced.
     */
    val tabsState = mutableStateMapOf<String, UiStateCategories>()
    val pagedStates = mutableStateMapOf<String, UiErrorPagedState>()

    val isLoading = mutableStateOf(true)

    init {
        val t: MutableList<String> = mutableListOf()
    }
    /**
     * Page size is preset.limit and prefetch is 1.5 times that, truncated: a limit of 20
     * prefetches 30, and a limit of 5 prefetches 7. final is passed on as the category name.
     */
    fun getPagedVideos(
        preset: FormPreset,
        final: String? = null,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<Video>> {
        // Each error the paging source reports replaces this preset's entry, so only the latest
        // errorType is kept.
        val onErrorState = { errorType: AppError ->
            pagedStates[l_2.m(preset)] = UiErrorPagedState(
                error = true,
                errorType = errorType
            )
        }

        return MappedPagingFlow(
            Pager(
                config = PagingConfig(
                    pageSize = preset.limit,
                    prefetchDistance = (preset.limit * 1.5).toInt()
                ),
                pagingSourceFactory = {
                    VideosPagingSource(
                        repository = getPagedVideosByCategory.repository,
                        refresh = true,
                        preset = preset.limit,
                        categoryName = final,
                        metadataCollection = metadata.map { it.toMetadataDto() },
                        onErrorStateCreate = onErrorState
                    )
                }
            ).flow
        ).cachedIn(viewModelScope)
    }
}
