package app.gallery.allgalleries

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.content.model.CategoryModel
import app.content.model.Gallery
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.mapper.DtoMapper.Companion.toMetadataDto
import app.repository.AppError
import app.repository.GalleryPagerFactory
import app.usecases.GetTabsCategoriesUseCase
import app.async.Async
import com.google.android.gms.common.api.l_2
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.DetailConsumer
import gallery.GalleryDataSourceHolder
import gallery.GalleryPagingFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AllGalleriesViewModel @Inject constructor(
    val session: UserSession,
    private val getTabsCategories: GetTabsCategoriesUseCase,
    private val getPagedGalleriesByCategory: GalleryDataSourceHolder
) : ViewModel() {

    /**
     * The default is Success(null), not an empty list, so "not loaded yet" differs from "no
     * categories".
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<AppError, List<CategoryModel>?> = Async.Success<List<CategoryModel>?>(null)
    )

    /**
     * The default errorType comes paired with error = false.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0)
    )

    // Category tab state, keyed by preset.
    val categoriesState = mutableStateMapOf<String, UiStateCategories>()

    // Paged error state, keyed by preset so one failing preset does not affect others.
    val pagedErrorStates = mutableStateMapOf<String, UiErrorPagedState>()

    /**
     * Shared flag that is cleared once the first item of the paged grid is composed.
     */
    val initialLoad = mutableStateOf<Boolean>(true)

    /**
     * Builds one paged stream for browse/drawer grids.
     *
     * @param filter Optional filter passed through to the pager.
     * @param metadata Collection rows used to scope the gallery reads.
     */
    fun createPagedGalleries(
        preset: FormPreset,
        filter: String?,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<Gallery>> {
        val sharedGalleryMetadata = metadata.map { it.toMetadataDto() }
        val galleriesPerPage = preset.limit
        val cacheStrategy = true

        // Paging errors are stored under this preset's key.
        val details = DetailConsumer { error ->
            pagedErrorStates[l_2.m(preset)] = UiErrorPagedState(error = true, errorType = error)
        }

        /**
         * The prefetch distance is 1.5 pages, truncated. For example, 20 per page gives 30 and 15
         * per page gives 22.
         */
        val pagerFlow = Pager(
            config = PagingConfig(
                pageSize = galleriesPerPage,
                prefetchDistance = (galleriesPerPage * 1.5).toInt()
            ),
            pagingSourceFactory = GalleryPagerFactory(
                galleriesPerPage = galleriesPerPage,
                repository = getPagedGalleriesByCategory.repository,
                cacheStrategy = cacheStrategy,
                filter = filter,
                metadataCollection = sharedGalleryMetadata,
                details = details
            )
        ).flow

        val boundedFlow = GalleryPagingFlow(pagerFlow)
        /**
         * cachedIn keeps loaded pages in viewModelScope, so collectors of this returned flow share
         * them until the ViewModel is cleared.
         */
        return boundedFlow.cachedIn(viewModelScope)
    }

    /**
     * Loads the category tabs for [tabsConfig] into [categoriesState],
     * marking the entry as loading until the result arrives.
     */
    fun getTabsCategories(
        tabsConfig: FormPreset,
        context: Context,
        formMetadata: Boolean
    ) {
        viewModelScope.launch {
            // The loading entry is written before the remote call, so the drawer shows loading
            // right away. Categories stay Success(null) meanwhile.
            categoriesState[l_2.m(tabsConfig)] =
                UiStateCategories(
                    loading = true,
                    categories = Async.Success<List<CategoryModel>?>(null)
                )

            val key = l_2.m(tabsConfig)
            // Whatever Async the use case returns, success or error, replaces the loading entry
            // under the same key.
            val result = getTabsCategories.invoke(tabsConfig, context, formMetadata)
            categoriesState[key] =
                UiStateCategories(
                    loading = false,
                    categories = result
                )
        }
    }
}
