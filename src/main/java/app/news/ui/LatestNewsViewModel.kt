/*
 * Loads the latest news for a form preset and exposes it as Compose-observable state. Each call
 * launches a coroutine that first stores a loading entry, then replaces it with the use case's
 * result.
 */
package app.news.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.news.usecase.GetLatestNews
import app.repository.AppError
import app.async.Async as Result
import com.google.android.gms.common.api.l_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import news.News

@HiltViewModel
class LatestNewsViewModel @Inject constructor(
    private val getLatestNews: GetLatestNews,
    val session: UserSession
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val news: Result<AppError, List<News>> = Result.Success(null)
    )

    /**
     * The screen reads this map with the same l_2.m call, so both sides must derive the key the
     * same way.
     */
    val uiStates = mutableStateMapOf<String, UiState>()

    fun getLatestNews(preset: FormPreset) {
        viewModelScope.launch {
            // This entry drops any earlier news for this preset until the new result arrives.
            uiStates[l_2.m(preset)] = UiState(loading = true)
            val result = getLatestNews.getLatestNews(preset = preset)
            uiStates[l_2.m(preset)] = UiState(news = result)
        }
    }
}
