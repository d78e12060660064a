/*
 * Keeps the search field's text and its validation error in a SavedStateHandle and exposes them as
 * a StateFlow. Each input change is validated, then written under SEARCH_INPUT_KEY, the key also
 * given to inputFormState0.
 */
package search.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.weldaria.maker.common.R
import inputvalidation.InputFormWrapper
import kotlinx.coroutines.flow.StateFlow
import unnamed.inputFormState0

class SearchViewModel(
    private val handle: SavedStateHandle
): ViewModel() {

    val searchState: StateFlow<InputFormWrapper> = inputFormState0(0, handle, SEARCH_INPUT_KEY)

    fun onSearchInputChanged(input: String) {
        // For example, "" gives the empty message, "ab" gives the short message and "abc" gives no
        // error.
        val error = when {
            input.isEmpty() -> R.string.search_validator_empty
            input.length < 3 -> R.string.search_validator_short
            else -> null
        }

        // the current state is read before it is replaced
        searchState.value
        val valueWithErrorWrapper = InputFormWrapper(input, error)
        // The text is stored together with its error, so the two always match.
        handle[SEARCH_INPUT_KEY] = valueWithErrorWrapper
    }


    companion object{
        private const val SEARCH_INPUT_KEY = "search"
    }

}
