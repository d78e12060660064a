/*
 * Checks the search rules through the app's own classes. A SearchViewModel validates typed queries
 * into its searchState, and the repository from the test component feeds both the grouped
 * all-kinds search and a paged search narrowed by a type filter.
 */
package tickets

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.async.Async
import app.data.DataLayerTest
import app.search.SearchRequestLambda
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.FilterDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import hh.toSearchElement
import search.ui.SearchViewModel

/** The rules the search screen rests on: the query's checks, the "all" tab grouped by kind and one kind's pages. */
class SearchRulesTest : DataLayerTest() {

    @Test
    fun aQueryIsRefusedWhenEmptyOrShorterThanThreeCharacters() {
        val input = SearchViewModel(SavedStateHandle())
        // One ViewModel takes all three queries in turn, so each pair also checks that the state
        // reflects only the latest input: an empty query gives the empty error, two characters
        // give the short error, and three give none.
        listOf("" to R.string.search_validator_empty, "ar" to R.string.search_validator_short, "arc" to null).forEach { (query, error) ->
            input.onSearchInputChanged(query)
            assertEquals(query, input.searchState.value.value)
            assertEquals(error, input.searchState.value.errorId)
        }
    }

    @Test
    fun theAllTabGroupsTheResultsByKindAndAKindsTabPagesOnlyThatKind() {
        val results = hh.o(component.searchRepositoryProvider.get())
        results.searchAll(component.analyticsTracker, "", "Harbor", true)
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper every 5 ms until loading ends or 20 000 ms pass; the Success cast
        // below then fails on any other result.
        while (results.results.value.loading && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        val all = (results.results.value.result as Async.Success).value!!
        assertEquals(listOf("Harbor City win the derby", "Community day at Harbor Park").sorted(), all.news.items.map { it.title }.sorted())
        assertEquals(0, all.players.count)

        val repository = component.searchRepositoryProvider.get()
        // Only the player filter is sent, so the flattened pages hold player entries alone, here
        // the one for Archer.
        val players = pages<com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto>(SearchRequestLambda("Archer", repository, true, listOf(FilterDto("type", value = "player")))(), 10).flatten()
        assertEquals(listOf("player-01"), players.map { it.toSearchElement().id })
    }
}
