/*
 * Builds the content of a bottom sheet for filtering by team, position and nationality.
 * BottomSheetFilters reads three async states from the view model, passes each successful list to
 * FilterItems, and the section's header and chip row appear only when that list is non-empty.
 * FilterItems turns each name and id pair into a BottomSheetFilter chip. Tapping a chip reports
 * its id back through the updateFilter callback, and the two footer buttons either reset all three
 * selections or close the sheet.
 */
package garlatra.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.content.ColorContrast
import app.async.Async
import app.format.colorToHexString
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rugby.belvotix.ui.GarlaTraViewModel

/**
 * Draws one filter chip and passes its own filterId to onClick when tapped. Selection affects only
 * its look: when selected, both the 1dp border and the container use the brand color; when
 * unselected, the container is transparent and the border uses the tertiary text color.
 */
@Composable
@Suppress("LongParameterList")
fun BottomSheetFilter(name: String, filterId: String, initialSelected: Boolean, onClick: (String) -> Unit) {
    // Selection is computed by the caller on each recomposition, so this chip holds no state of
    // its own and changes appearance only when the parent passes a new value.
    val selected = initialSelected
    ActionButton(
        onClick = { onClick(filterId) },
        modifier =
            Modifier
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = if (selected) Theme.colors.brand.color else Theme.colors.text.tertiary,
                    shape = RoundedCornerShape(8.dp)
                ),
        shape = RoundedCornerShape(8.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = if (selected) Theme.colors.brand.color else Color.Transparent
            )
    ) {
        Text(
            text = name,
            style = Theme.typography.bodyLarge,
            maxLines = 1,
            color =
                if (selected) {
                    // On the brand-colored background, the text color comes from ColorContrast,
                    // which is given the surface container color, the "TEXT_STRONG" key and the
                    // primary text color as a hex string.
                    ColorContrast.chooseContrastTextColor(
                        Theme.colors.surface.container,
                        "TEXT_STRONG",
                        Theme.colors.text.primary.colorToHexString()
                    )
                } else {
                    Theme.colors.text.secondary
                }
        )
    }
}

/**
 * Lays out one section per filter type, followed by a divider and a row holding Clear and Apply.
 * The view model supplies the options and the current selections, and openBottomSheet is the flag
 * that closes the sheet.
 */
@Composable
fun BottomSheetFilters(
    viewModel: GarlaTraViewModel,
    competitionId: String,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier.fillMaxWidth().background(
                color = Theme.colors.surface.primary
            )
    ) {
        // Team filter
        when (val teams = viewModel.teamsState.value.data) {
            is Async.Success -> {
                // A Success whose value is null becomes two empty lists, and FilterItems then
                // draws nothing for this section. Async states other than Success and Failure also
                // draw nothing.
                FilterItems(
                    title = stringResource(R.string.team),
                    filters = teams.value?.map { it.name } ?: emptyList(),
                    filterIds = teams.value?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.filters.teamFilter,
                    onClick = { id -> viewModel.updateFilter("team", id) }
                )
            }

            is Async.Failure -> {
                // A team load failure starts loadBelvoTix for this competition on the view model's
                // scope. Because this branch is in the composable body, it runs again on every
                // recomposition while the state stays Failure.
                viewModel.viewModelScope.launch {
                    viewModel.loadBelvoTix(competitionId = competitionId)
                }
            }
        }
        // Position filter
        when (val positions = viewModel.positionsState.value.data) {
            is Async.Success -> {
                FilterItems(
                    title = stringResource(R.string.position),
                    filters = positions.value?.map { it.name } ?: emptyList(),
                    filterIds = positions.value?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.filters.positionFilter,
                    onClick = { id -> viewModel.updateFilter("position", id) }
                )
            }

            is Async.Failure -> {
                // A position failure calls loadPositions directly from the composable body, so it
                // also repeats on recomposition while the state remains Failure.
                viewModel.loadPositions()
            }
        }
        // Nationality filter
        when (val nationalities = viewModel.nationalitiesState.value.data) {
            is Async.Success -> {
                FilterItems(
                    title = stringResource(R.string.nationality),
                    filters = nationalities.value?.map { it.name } ?: emptyList(),
                    filterIds = nationalities.value?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.filters.nationalityFilter,
                    onClick = { id -> viewModel.updateFilter("nationality", id) }
                )
            }

            is Async.Failure -> {
                // A nationality failure calls refreshFilters rather than a reload specific to
                // nationality.
                viewModel.refreshFilters()
            }
        }
        Spacer(Modifier.height(32.dp))
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Clear writes a copy of the current filters with all three ids set to "" back into
            // filtersState. Any other fields of the filters object are kept as they are.
            TextButton(
                onClick = {
                    viewModel.filtersState.value =
                        viewModel.filters.copy(
                            positionFilter = "",
                            teamFilter = "",
                            nationalityFilter = ""
                        )
                }
            ) {
                ClearFilterLabel()
            }
            // Apply only sets openBottomSheet to false. Selections have already gone to the view
            // model through updateFilter each time a chip was tapped.
            TextButton(
                onClick = {
                    scope.launch { openBottomSheet.value = false }
                }
            ) {
                ApplyFilterLabel()
            }
        }
    }
}

/**
 * Shows a titled, horizontally scrolling row of chips. filters holds the display names and
 * filterIds holds the matching ids at the same index. A chip is marked selected when its id equals
 * selectedId.
 */
@Suppress("LongParameterList")
@Composable
fun FilterItems(
    title: String,
    filters: List<String>,
    filterIds: List<String>,
    selectedId: String,
    onClick: (String) -> Unit
) {
    // An empty list hides the title as well, so a filter type with no options takes up no space.
    if (filters.isNotEmpty()) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = Theme.typography.titleSmall,
                    color = Theme.colors.text.primary,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp)
                )
                Spacer(Modifier.height(16.dp))
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Theme.spacing.screen),
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.itemSpacing)
                ) {
                    // Items are keyed by position in filters, so filterIds must be at least as
                    // long as filters. For example, three names with two ids fails when index 2 is
                    // read.
                    itemsIndexed(filters) { index, filter ->
                        val filterId = filterIds[index]
                        BottomSheetFilter(
                            name = filter,
                            filterId = filterId,
                            initialSelected = filterId == selectedId,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}
