package app.venue.layout

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.stadium.model.Faq
import app.usecases.GetVenueFAQSUseCase
import kotlinx.coroutines.launch

/**
 * The frequently asked questions of venues, by venue id: the questions loaded so far, page by
 * page, and how many the server has in all.
 */
class FaqsViewModel(private val getVenueFAQSUseCase: GetVenueFAQSUseCase) : ViewModel() {

    /** One venue's questions: those [loaded], the server's [total], the last [page] and any failure. */
    data class FaqsState(
        val loading: Boolean = false,
        val loaded: List<Faq> = emptyList(),
        val total: Int = 0,
        val page: Int = 0,
        val failed: Boolean = false,
    ) {
        val hasMore: Boolean get() = loaded.size < total
    }

    val faqsStates = mutableStateMapOf<String, FaqsState>()

    /** Loads the next page of [venueId]'s questions (the first one on the first call). */
    fun loadNextPage(venueId: String) {
        val current = faqsStates[venueId] ?: FaqsState()
        if (current.loading) return
        faqsStates[venueId] = current.copy(loading = true)
        viewModelScope.launch {
            val next = current.page + 1
            faqsStates[venueId] = when (val result = getVenueFAQSUseCase(venueId, next)) {
                is Async.Success -> FaqsState(
                    loaded = current.loaded + result.value.data,
                    total = result.value.total,
                    page = next,
                )
                is Async.Failure -> current.copy(loading = false, failed = true)
            }
        }
    }
}
