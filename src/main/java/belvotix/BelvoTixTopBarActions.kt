/*
 * Chooses which top-bar buttons to publish through the topBarActions callback, based on whether
 * the current preset enables search and whether it enables any of its three filters. The search
 * button flips the view model's searchVisible flag and closes the bottom sheet. The filter button
 * toggles openBottomSheet and is highlighted while the sheet is open. It also shows a badge dot
 * when any team, nationality or position filter value is non-empty and the sheet is closed.
 * openBottomSheet is state passed in by the caller, so the sheet and the highlight react to the
 * same value. A null preset, or one with neither search nor filters, publishes an empty list.
 */
package belvotix

import androidx.appcompat.widget.a_2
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
import app.content.IconResourceUtils
import app.domain.grid.FormPreset
import app.theme.AppTheme
import app.theme.ThemeMode
import app.ui.item.MenuItem
import app.ui.item.MenuItem.ContentMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.colors.TopBarColor
import kotlin.collections.emptyList
import kotlin.collections.listOf

/**
 * Configures top bar actions (search, filter) for the Competition Players screen.
 *
 * This keeps the TopBarActions logic out of the screen composable, so the
 * screen focuses purely on layout, while this file holds all action wiring.
 */
@Composable
fun BelvoTixTopBarActions(
    viewModel: BelvoTixViewModel,
    uiState: FormPreset?,
    topBarActions: (List<MenuItem>) -> Unit,
    scope: CoroutineScope,
    openBottomSheet: MutableState<Boolean>,
) {
    // True when none of the filters is enabled for the current preset.
    val noFilters = uiState != null && uiState.teamFilter == false &&
        uiState.positionFilter == false && uiState.nationalityFilter == false
    // noFilters is false both when a filter is enabled and when uiState is null, but a null
    // uiState never matches here because uiState?.searchEnabled is then null rather than true. For
    // example, teamFilter true with searchEnabled true publishes two buttons: search first, then
    // filter.
    if (!noFilters && uiState?.searchEnabled == true) {
        // The callback runs during composition, so the caller receives a freshly built list every
        // time this composable recomposes.
        topBarActions(
            listOf(
                ContentMenuItem(
                    action = {
                        viewModel.searchVisible.value = !viewModel.isSearchVisible()
                        scope.launch { openBottomSheet.value = false }
                    },
                    content = {
                        Icon(
                            painter = painterResource(
                                IconResourceUtils.iconRes("search", AppTheme.style.iconSet)
                            ),
                            contentDescription = "Search",
                            tint = TopBarColor.colors.iconTint!!
                        )
                    }
                ),
                ContentMenuItem(
                    action = {
                        if (openBottomSheet.value) {
                            // Closing is done inside a coroutine on the caller's scope, while
                            // opening below is set directly in the click handler.
                            scope.launch { openBottomSheet.value = false }
                        } else {
                            // Setting true recomposes every reader of openBottomSheet, which
                            // highlights this button and hides the badge dot.
                            openBottomSheet.value = true
                        }
                    },
                    content = {
                        Box(
                            modifier = Modifier.run { fillMaxSize() }
                        ) {
                            // The corner radius is 0.dp in dark theme and 8.dp otherwise, so the
                            // highlight is square in dark mode and rounded in light mode.
                            val shapeModifier = Modifier.clip(
                                RoundedCornerShape(if (AppTheme.themeMode == ThemeMode.DARK) 0.dp else 8.dp)
                            )
                            // Highlight the filter button while the bottom sheet is open.
                            val backgroundColor = if (openBottomSheet.value) a_2.a() else Color.Transparent
                            // Order matters: clip comes before background, so the highlight stays
                            // inside the shape. Because background precedes padding(10.dp) and
                            // size(20.dp), the highlighted area is 40.dp across around a 20.dp
                            // icon.
                            val modifier = shapeModifier
                                .background(backgroundColor)
                                .padding(10.dp)
                                .size(20.dp)
                                .align(Alignment.Center)
                            // The icon is looked up by the name "filter" in the current theme's
                            // icon set, so it changes with AppTheme.style.iconSet.
                            val pinIcon = painterResource(
                                IconResourceUtils.iconRes("filter", AppTheme.style.iconSet)
                            )
                            val contentDescription = "Filter"
                            Icon(
                                painter = pinIcon,
                                contentDescription = contentDescription,
                                modifier = modifier,
                                tint = TopBarColor.colors.iconTint!!
                            )

                            // Dot marking applied filters while the bottom sheet is closed.
                            if ((viewModel.getFiltersState().team != "" || viewModel.getFiltersState().nationality != "" || viewModel.getFiltersState().position != "") && openBottomSheet.value == false ) {
                                    // The 7.dp dot is aligned to TopEnd of the Box that fills the
                                    // action's slot, not of the 40.dp highlight. For example, team
                                    // "", nationality "X", position "" with the sheet closed shows
                                    // the dot, and opening the sheet hides it.
                                    Box(
                                        modifier = Modifier
                                            .run { size(7.dp) }
                                            .run { clip(CircleShape) }
                                            .background(AppTheme.colors.badge.color())
                                            .align(Alignment.TopEnd)
                                    )
                            }
                        }
                    }
                )
            )
        )
    } else if (!noFilters && uiState?.searchEnabled == false) {
        // Reached when at least one filter is enabled and the preset explicitly disables search.
        // Only the filter button is published, built the same way as the second button above.
        topBarActions(
            listOf(
                ContentMenuItem(
                    action = {
                        if (openBottomSheet.value) {
                            // As above, closing runs in a coroutine on the caller's scope.
                            scope.launch { openBottomSheet.value = false }
                        } else {
                            // Opening is immediate and switches on the highlight while hiding the
                            // dot.
                            openBottomSheet.value = true
                        }
                    },
                    content = {
                        Box(
                            modifier = Modifier.run { fillMaxSize() }
                        ) {
                            val shapeModifier = Modifier.clip(
                                RoundedCornerShape(if (AppTheme.themeMode == ThemeMode.DARK) 0.dp else 8.dp)
                            )
                            // Whatever a_2.a() returns is used only while the sheet is open;
                            // otherwise the button background is transparent.
                            val backgroundColor = if (openBottomSheet.value) a_2.a() else Color.Transparent
                             val modifier = shapeModifier
                                .background(backgroundColor)
                                .padding(10.dp)
                                .size(20.dp)
                                .align(Alignment.Center)
                            // The icon and tint match the filter button published when search is
                            // enabled, so the button looks the same in both cases.
                            Icon(
                                painter = painterResource(IconResourceUtils.iconRes("filter", AppTheme.style.iconSet)),
                                contentDescription = "Filter",
                                modifier = modifier,
                                tint = TopBarColor.colors.iconTint!!
                            )

                            // An empty string means no value is set for that filter, so any single
                            // non-empty field is enough to show the dot while the sheet is closed.
                            if ((viewModel.getFiltersState().team != "" || viewModel.getFiltersState().nationality != "" || viewModel.getFiltersState().position != "") && openBottomSheet.value == false ) {
                                Box(
                                    modifier = Modifier
                                        .run { size(7.dp) }
                                        .run { clip(CircleShape) }
                                        .background(AppTheme.colors.badge.color())
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }
                    }
                )
            )
        )
    } else if (noFilters && uiState?.searchEnabled == true) {
        // Reached when the preset enables search but none of the filters, so only the search
        // button is published and no filter toggle is offered. Its action still sets
        // openBottomSheet to false.
        topBarActions(
            listOf(
                ContentMenuItem(
                    action = {
                        viewModel.searchVisible.value = !viewModel.isSearchVisible()
                        scope.launch { openBottomSheet.value = false }
                    },
                    content = {
                        Icon(
                            painter = painterResource(
                                IconResourceUtils.iconRes("search", AppTheme.style.iconSet)
                            ),
                            contentDescription = "Search",
                            tint = TopBarColor.colors.iconTint!!
                        )
                    }
                )
            )
        )
    } else {
        // Covers a null preset and a preset with neither filters nor search. The callback is still
        // invoked, with no items.
        topBarActions(emptyList())
    }
}
