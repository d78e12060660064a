/*
 * Holds Compose state for the all-news screen, including per-preset category states and per-preset
 * paging error states, both keyed by l_2.m(preset). pagedNews builds a Pager flow whose paging
 * source reports failures through OutcomeForwarder into pagedStates. getTabsCategories runs the
 * use case in viewModelScope. It writes a loading entry into categoryStates first, then the
 * finished result.
 */
package news.allnews

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.async.Async
import app.content.model.CategoryModel
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.mapper.DtoMapper.Companion.toMetadataDto
import app.news.usecase.NewsRepositoryHolder
import app.news.usecase.OutcomeForwarder
import app.news.usecase.PagedNewsFlow
import app.repository.AppError
import app.repository.NewsPagingSourceFactory
import app.usecases.DependencyHolder
import app.usecases.GetTabsCategoriesUseCase
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import news.News

class AllNewsViewModel constructor(
    val session: UserSession,
    getCategories: DependencyHolder,
    val getTabsCategories: GetTabsCategoriesUseCase,
    val getPagedNewsByCategory: NewsRepositoryHolder,
) : ViewModel() {
    val loading = mutableStateOf(true)
    val categoryStates = mutableStateMapOf<String, UiStateCategories>()
    val pagedStates = mutableStateMapOf<String, UiErrorPagedState>()
    fun pagedNews(
        preset: FormPreset,
        id: String?,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<News>> {
        // Each reported error replaces this preset's entry with error set to true and the latest
        // AppError.
        fun onResult(error: AppError) {
            pagedStates[l_2.m(preset)] = UiErrorPagedState(true, error)
        }
        val forwarder = OutcomeForwarder(::onResult)
        val dtoMetadata = metadata.map { it.toMetadataDto() }
        // The prefetch distance is the page size times 1.5, truncated: a limit of 10 gives 15, and
        // a limit of 5 gives 7.
        val size = preset.limit
        val repository = this.getPagedNewsByCategory.repository
        // A non-null id overrides the preset's category. The null passed to Pager is the initial
        // key.
        return PagedNewsFlow(
            Pager(
                PagingConfig(
                    pageSize = size,
                    prefetchDistance = (size * 1.5f).toInt()
                ), null,
                NewsPagingSourceFactory(size, repository, true, id ?: preset.category, dtoMetadata, forwarder)
            ).flow
        )
            .cachedIn(viewModelScope)
    }

    fun getTabsCategories(
        preset: FormPreset,
        context: Context,
        refresh: Boolean
    ) {
        viewModelScope.launch {
            val key = l_2.m(preset)
            // The entry is replaced whole, so during a reload any earlier categories disappear
            // until the use case returns.
            categoryStates[key] = UiStateCategories(loading = true)

            val categoriesSuccess = getTabsCategories.invoke(preset, context, refresh)

            // The Async result is stored as is, so an error from the use case reaches the UI with
            // loading set to false.
            categoryStates[key] = UiStateCategories(
                loading = false,
                categories = categoriesSuccess
            )
        }
    }


    /**
     * The default errorType is only a placeholder for when error is false.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0)
    )

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<AppError, List<CategoryModel>> = Async.Success(null)
    )



}
