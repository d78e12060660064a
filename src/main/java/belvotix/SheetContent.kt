/*
 * Shows three groups of filter values in a scrolling column and turns a tap into a filter change
 * on the view model. Each group reads its loaded list from the view model's state and its applied
 * id from the filters state. Every tap goes through one shared handler that toggles the value and
 * then closes the sheet.
 */
package belvotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.async.Async
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The filters sheet of the competition's player list: the positions, nationalities and teams
 * loaded for [competitionId]. Tapping one filters the list by it (tapping the applied one clears
 * it) and closes the sheet.
 */
@Composable
fun SheetContent(
    belvoTixViewModel: BelvoTixViewModel,
    competitionId: String,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Keyed on competitionId, so the fetch runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(competitionId) { belvoTixViewModel.fetchPositions() }
    val filters = belvoTixViewModel.getFiltersState()
    // Shared by all three groups: key names the filter, current is its applied id and id is the
    // tapped one. Tapping "br" while "br" is applied sends "", and any other id is sent as it is.
    val pick: (String, String, String) -> Unit = { key, current, id ->
        belvoTixViewModel.updateFilter(key, if (current == id) "" else id)
        scope.launch { openBottomSheet.value = false }
    }
    // The column scrolls, so long lists of nationalities or teams stay reachable.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(AppTheme.dimens.medium)) {
        FilterSection(belvoTixViewModel.positionsState.value.data, filters.positionFilter, { it.id }, { it.name }) {
            pick("position", filters.positionFilter, it)
        }
        FilterSection(belvoTixViewModel.nationalitiesState.value.data, filters.nationalityFilter, { it.id }, { it.name }) {
            pick("nationality", filters.nationalityFilter, it)
        }
        FilterSection(belvoTixViewModel.teamsState.value.data, filters.teamFilter, { it.id }, { it.name }) {
            pick("team", filters.teamFilter, it)
        }
    }
}

/** One group of filter values; the applied one ([selectedId]) is bold. Nothing shows until the values load. */
@Composable
private fun <T> FilterSection(
    values: Async<*, List<T>>,
    selectedId: String,
    idOf: (T) -> String,
    nameOf: (T) -> String,
    onPick: (String) -> Unit,
) {
    // Loading and failed states both count as no values, so the group draws nothing rather than an
    // error.
    val items = (values as? Async.Success<List<T>>)?.value.orEmpty()
    items.forEach { item ->
        Text(
            text = nameOf(item),
            modifier = Modifier.fillMaxWidth().clickable { onPick(idOf(item)) }.padding(vertical = AppTheme.dimens.small),
            fontWeight = if (idOf(item) == selectedId) FontWeight.Bold else FontWeight.Normal,
            color = AppTheme.colors.textPrimary,
        )
    }
}
