/*
 * Holds the search screen's state and runs its searches through SearchRepository. searchAll
 * cancels any earlier search job and writes the grouped outcome into results. searchCategory
 * instead returns a paged flow cached in the view model scope. Both map server DTOs through
 * toSearchElement. onSearchInputChanged stores the tab's category, and searchValue exposes
 * searchQuery read-only.
 */
package hh

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.async.Async
import app.content.model.CategoryModel
import app.content.model.Image
import app.core.toCategoryModel
import app.search.SearchRepository
import app.search.SearchRequestLambda
import com.google.android.gms.common.internal.ImageDtoMapper
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchDto
import entity.SearchResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import matchsummary.PlayerSearchItem
import search.SearchElement
import search.tabs.SearchGroup

/**
 * The search screen's results: the query typed, the tab's category, the grouped results of the
 * "all" tab ([searchAll]) and the paged results of one type ([searchCategory]).
 */
class o internal constructor(private val repository: SearchRepository) : ViewModel() {

    /** The results of the "all" tab; [loading] while a search runs. */
    data class Results(val loading: Boolean = false, val result: Async<Throwable, SearchResults?> = Async.Success(null))

    val searchQuery = mutableStateOf("")
    val searchValue: State<String> get() = searchQuery
    val results = mutableStateOf(Results())
    /**
     * Holds the running searchAll coroutine, so a new search can cancel it and only the latest
     * query writes results.
     */
    private var searchJob: Job? = null

    /** The category ("" for all, "news", "gallery", "video", "player") of the tab on screen. */
    var category: String = ""
        private set

    fun onSearchInputChanged(category: String) {
        this.category = category
    }

    fun searchAll(telemetry: AnalyticsTracker, category: String, query: String, enabled: Boolean) {
        // Loading is set while the previous result is kept, so the screen can show the old results
        // under a spinner until the new ones arrive.
        results.value = results.value.copy(loading = true)
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The new Results has loading false by default, which ends the spinner on both success
            // and failure.
            results.value = try {
                Results(result = Async.Success(repository.getSearch(category, query, enabled).toResults()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Results(result = Async.Failure(e))
            }
        }
    }

    fun searchCategory(telemetry: AnalyticsTracker, category: String, query: String, enabled: Boolean): Flow<PagingData<SearchElement>> {
        // An empty category means all types, so no filter is sent. Any other category becomes a
        // single "type" filter with that value.
        val filters = if (category.isEmpty()) emptyList() else listOf(FilterDto("type", value = category))
        // Pages hold ten items, and each item is mapped to a SearchElement as its page arrives.
        // cachedIn keeps the paged data in viewModelScope. Each call builds a new Pager and a new
        // cache.
        return Pager(PagingConfig(pageSize = 10), pagingSourceFactory = SearchRequestLambda(query, repository, enabled, filters))
            .flow.map { page -> page.map { it.toSearchElement() } }.cachedIn(viewModelScope)
    }
}

/**
 * A missing group becomes total 0 with an empty list. Player items are cast to PlayerSearchItem,
 * which toSearchElement returns for a PlayersSearchDto.
 */
private fun SearchDto.toResults() = SearchResults(
    news = SearchGroup(news?.total ?: 0, news?.data.orEmpty().map { it.toSearchElement() }),
    galleries = SearchGroup(galleries?.total ?: 0, galleries?.data.orEmpty().map { it.toSearchElement() }),
    videos = SearchGroup(videos?.total ?: 0, videos?.data.orEmpty().map { it.toSearchElement() }),
    players = SearchGroup(players?.total ?: 0, players?.data.orEmpty().map { it.toSearchElement() as PlayerSearchItem }),
)

/**
 * A null image becomes Image.empty() and a null category an empty CategoryModel, so the cards
 * never receive null for either.
 */
private fun ImageDto?.toImage(): Image = this?.let { ImageDtoMapper.toImage(it) } ?: Image.empty()
private fun CategoryDto?.toCategory(): CategoryModel = this?.toCategoryModel() ?: CategoryModel("", "", "")

/** A search result of the server as the card the screen shows; a player becomes a [PlayerSearchItem]. */
internal fun SearchInfoDto.toSearchElement(): SearchElement = when (this) {
    is NewsSearchDto -> SearchElement(id.orEmpty(), image.toImage(), title.orEmpty(), mainCategoryDto.toCategory(),
        publishedAt.orEmpty(), exclusiveContent == true, total, campaign, kind = "news")
    is GalleriesSearchDto -> SearchElement(id.orEmpty(), image.toImage(), title.orEmpty(), mainCategoryDto.toCategory(),
        publishedAt.orEmpty(), exclusiveContent == true, total, campaign, kind = "gallery")
    is VideosSearchDto -> SearchElement(id.orEmpty(), image.toImage(), title.orEmpty(), mainCategoryDto.toCategory(),
        publishedAt.orEmpty(), exclusiveContent == true, total, campaign, kind = "video")
    is PlayersSearchDto -> PlayerSearchItem(id.orEmpty(), name.orEmpty(), nickname.orEmpty(), image.toImage(), total)
    else -> throw IllegalArgumentException("unknown search result ${javaClass.simpleName}")
}
