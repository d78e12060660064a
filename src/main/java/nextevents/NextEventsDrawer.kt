/*
 * Draws an upcoming-events module inside a header/footer wrapper and picks the body from the
 * state's async result. On success it shows the events as a vertical column (variant A) or a
 * horizontal lazy row (variant B), or an empty message when the list is empty. On failure it
 * either hides the header, shows an empty-state block, or raises the footer flag. The two
 * remembered flags are written from inside the wrapper's content and read back to compute whether
 * the wrapper shows its content. A progress bar is added on top of any of these while the state is
 * loading.
 */
package nextevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.ProgressBar
import app.errors.EmptyListMessage
import events.NextEvent
import eventstate.NextEventsState
import app.ui.eventtags.EmptyEventItem
import app.ui.eventtags.NextEventItem
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import components.header.moduleHeaderFooter
import app.matchinfo.labels.EmptyStateView
import labels.SelectionEventItem
import app.state.Placeholder
import app.async.Async as Result
import app.theme.MakerTheme
import variant.EventVariant

@Composable
fun NextEventsDrawer(
    state: NextEventsState?,
    eventVariant: EventVariant,
    emptyMessage: String,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    headerButtonClick: (PageRef) -> Unit,
    onEventClick: (NextEvent) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // The header starts shown and the footer hidden. The failure branch below changes them, and a
    // later success shows the header again while the footer keeps its last value; a shown footer
    // hides the module, as the latest-videos module does.
    val moduleHeaderVisible: MutableState<Boolean> = remember { mutableStateOf(true) }
    val moduleFooterVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content lambda below writes both flags, and this expression reads them again on the
        // next recomposition. For example, a gallery failure with no empty state turns showContent
        // false, and a later success turns it true unless the footer was already set.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = headerButtonClick,
            showContent = moduleHeaderVisible.value && !moduleFooterVisible.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // A null state draws nothing inside the wrapper, not even the progress bar.
            if (state != null) {
                when (state.result) {
                    is Result.Success -> {
                        // Undoes the header hiding done by an earlier gallery-empty failure.
                        moduleHeaderVisible.value = true
                        // A null success value draws no body, but the header flag has still been
                        // set back to true.
                        state.result.value?.let {
                            when {
                                it.events.isEmpty() -> {
                                    // Only A and B have an empty layout, and any other variant
                                    // value falls to the empty else branch.
                                    when (eventVariant) {
                                        EventVariant.A -> {
                                            EmptyEventItem(emptyMessage)
                                        }

                                        EventVariant.B -> {
                                            EmptyStateView(text = emptyMessage)
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {
                                    when (eventVariant) {
                                        EventVariant.A -> {
                                            // Keyed on the callback, so the adapter is rebuilt
                                            // only when the caller passes a different lambda;
                                            // otherwise the same instance is reused across
                                            // recompositions.
                                            val onEventClick = remember(onEventClick) {
                                                EventClickAdapter(onEventClick)
                                            }
                                            // Variant A composes every event at once in a padded
                                            // column.
                                            ShowVariantA(
                                                nextEvents = it.events,
                                                onEventClick = onEventClick
                                            )
                                        }

                                        EventVariant.B -> {
                                            val onEventClick = remember(onEventClick) {
                                                EventClickAdapter(onEventClick)
                                            }
                                            // Variant B hands the events to a horizontal lazy row.
                                            ShowVariantB(
                                                nextEvents = it.events,
                                                onEventClick = onEventClick
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }
                    }

                    // An empty gallery list hides the header unless an empty state can be shown
                    is Result.Failure -> if (state.result.error.message == EmptyListMessage.LATEST_GALLERIES.message) {
                        // With no empty state, the header stays hidden until a later success.
                        if (emptyState == null)
                            // Only this branch sets the header flag to false, and only the success
                            // branch above sets it back.
                            moduleHeaderVisible.value = false

                        else EmptyStateContent(emptyState, onEmptyStateClick = onEmptyStateClick)
                    } else {
                        // Any failure whose message is not the gallery-empty one raises the
                        // footer, and nothing in this function lowers it again.
                        moduleFooterVisible.value = true
                    }
                }

                //Display Loading Indicator
                if (state.isLoading) {
                    // This check runs after the result branch, so the bar can appear below a list,
                    // an empty view or nothing at all.
                    ProgressBar()
                }
            }
        }
    }
}

@Composable
fun ShowVariantA(
    nextEvents: List<NextEvent>,
    onEventClick: (NextEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MakerTheme.LocalSpacings.current.size40)
            .semantics {
                // Semantic label that identifies the variant A column in the node tree.
                contentDescription = "showVariantATag"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A spacer follows every event, the last one included, so the column ends with a gap.
        nextEvents.forEach {
            // The remember call sits inside the loop, so each event's position in the column keeps
            // its own adapter.
            val onClick = remember(onEventClick) {
                EventClickAdapter(onEventClick)
            }
            NextEventItem(
                nextEvent = it,
                onEventClick = onClick
            )
            Spacer(modifier = Modifier.height(MakerTheme.LocalSpacings.current.size30))
        }
    }
}

@Composable
fun ShowVariantB(
    nextEvents: List<NextEvent>,
    onEventClick: (NextEvent) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Semantic label that identifies the variant B row in the node tree.
                contentDescription = "showVariantBTag"
            },
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The key is null, so items are identified by index. The content type comes from
        // IndexedItemMapper with NullItemKey, which returns null for each index: with three
        // events, indices 0 to 2 all share the null type.
        items(
            nextEvents.size,
            null,
            IndexedItemMapper(NullItemKey, nextEvents)
        ) { item ->
            val x = nextEvents.get(item)
            // Each lazy item keeps its own adapter, which is rebuilt only when the callback
            // changes.
            val onClick = remember(onEventClick) {
                EventClickAdapter(onEventClick)
            }
            SelectionEventItem(
                nextEvent = x,
                onSelectionEventClick = onClick
            )
        }
    }
}
