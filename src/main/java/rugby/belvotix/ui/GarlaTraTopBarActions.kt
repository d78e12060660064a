/*
 * Chooses which top-bar actions the screen offers from the form preset's search flag and three
 * filter flags, and hands the list to the topBarActions callback. The search item pairs
 * SearchIconContent with ToggleFiltersAction. The filter item, built by filtersAction, both draws
 * its icon from openBottomSheet and toggles that same state, so the caller's MutableState drives
 * the icon's look and its click.
 */
package rugby.belvotix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.domain.grid.FormPreset
import app.theme.AppTheme
import app.theme.ThemeMode
import app.ui.colors.TopBarColor
import app.ui.item.MenuItem
import app.ui.item.MenuItem.ContentMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun GarlaTraTopBarActions(
    viewModel: GarlaTraViewModel,
    uiState: FormPreset?,
    topBarActions: (List<MenuItem>) -> Unit,
    scope: CoroutineScope,
    openBottomSheet: MutableState<Boolean>
) {
    // All three filter flags explicitly off: the filters action is not offered
    val noFilters = uiState != null && uiState.tertiaryFilterEnabled == false &&
        uiState.secondaryFilterEnabled == false && uiState.primaryFilterEnabled == false

    // A null preset, or a searchEnabled that is null rather than true or false, matches no branch
    // above the else and yields an empty list. A null filter flag counts as enabled, because only
    // an explicit false makes noFilters true: with primary false, secondary null and tertiary
    // false, the filter item still appears.
    when {

        !noFilters && uiState != null && uiState.searchEnabled == true-> {
            topBarActions(
                listOf(
                    ContentMenuItem(
                        content = { SearchIconContent(viewModel) },
                        action = ToggleFiltersAction(
                            viewModel = viewModel,
                            scope = scope,
                            visibleState = openBottomSheet
                        )
                    ),
                    filtersAction(
                        viewModel = viewModel,
                        openBottomSheet = openBottomSheet,
                        scope = scope
                    )
                )

            )
        }


        !noFilters && uiState != null && uiState.searchEnabled == false -> {
            topBarActions(
                listOf(
                    filtersAction(
                        viewModel = viewModel,
                        openBottomSheet = openBottomSheet,
                        scope = scope
                    )
                )
            )
        }

        noFilters && uiState != null && uiState.searchEnabled == true-> {
            topBarActions(
                listOf(
                    ContentMenuItem(
                        content = { SearchIconContent(viewModel) },
                        action = ToggleFiltersAction(
                            viewModel = viewModel,
                            scope = scope,
                            visibleState = openBottomSheet
                        )
                    )
                )

            )
        }


        else -> {
            // Every branch calls topBarActions, so the caller receives a list even when nothing is
            // offered.
            topBarActions(emptyList())
        }
    }



}

private fun filtersAction(
    viewModel: GarlaTraViewModel,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope
): MenuItem = ContentMenuItem(
    content = {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {


            // Square corners in dark theme and 8 dp rounding otherwise; the clip shape also bounds
            // the highlight background.
            val shape = RoundedCornerShape((if (AppTheme.themeMode() == ThemeMode.DARK) 0 else 8).dp)


            // The highlight shows only while the sheet is open, so the icon itself shows the sheet
            // state.
            val bg = if(openBottomSheet.value){
                searchBackgroundColor()

            } else {
                Color.Transparent
            }
            // Clip and background come before padding and size, so the coloured area covers the 20
            // dp icon plus 10 dp on each side, 40 dp across.
            Icon(
                painterResource(app.content.IconResourceUtils.getIconResourceId("filter", AppTheme.iconTheme().iconStyle)),
                contentDescription = "Filter",
                modifier = Modifier
                    .clip(shape)
                    .background(bg)
                    .padding(10.dp)
                    .size(20.dp)
                    .align(Alignment.Center),
                tint = TopBarColor.colors.iconColor!!
            )

            // Dot marking that a filter is set while the sheet is closed
            if (viewModel.getFilters().primaryFilter != "" || viewModel.getFilters().tertiaryFilter != ""|| viewModel.getFilters().secondaryFilter != "") {

                // The dot marks that at least one of the three filters holds a non-empty value. It
                // is hidden while the sheet is open, where the highlight takes its place.
                if(!openBottomSheet.value){
                    Box(modifier = Modifier.size(7.dp).clip(CircleShape)
                        .background(AppTheme.colors().filterIndicator().color).align(Alignment.TopEnd))
                }
            }
        }
    },

    action = {
        if (openBottomSheet.value) {
            // Closing is launched in the supplied scope, while opening below changes the state
            // directly.
            scope.launch {
                openBottomSheet.value = false
            }
        } else {
            // filtersVisible is cleared before the sheet opens; this is the same flag the search
            // bar's keyboard Search action clears.
            viewModel.filtersVisible.value = false
            openBottomSheet.value = true
        }
    }
)
