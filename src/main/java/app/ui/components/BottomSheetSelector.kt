/*
 * Shows a modal bottom sheet with a heading, an optional subtitle, a scrollable list of options
 * and an optional confirm button. The caller owns visibility through bottomSheetState and
 * openBottomSheet, and dismissing the sheet reports false through that callback. Tapping a row
 * only records a pending choice in local state through the row's callback. The pending id reaches
 * the caller through onClickButton only when the confirm button is pressed. The list scrolls to
 * the row matching the committed id in itemSelected each time that id changes.
 */
package app.ui.components

import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.model.SelectorOption
import app.theme.AppTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun CustomBottomSheetSelector(
    items: List<SelectorOption>,
    title: String,
    subtitle: String?,
    showBadge: Boolean,
    buttonTitle: String?,
    itemSelected: String,
    fullScreen: Boolean,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    onClickButton: (String) -> Unit,
) {
    // The scroll effect below and the LazyColumn share one list state, which is how the effect can
    // move the list.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // This holds the pending choice, which is separate from the caller's committed itemSelected
    // id. It starts as null, so the confirm button stays disabled until a row reports a choice.
    var selectedItem by rememberSaveable { mutableStateOf<SelectorOption?>(null) }

    // Scroll to the currently selected item, or to the top when it is not in the list
    LaunchedEffect(itemSelected) {
        // scrollToItem is a suspend call, so it runs in a coroutine started from the composition's
        // scope.
        scope.launch {
            val index = items.indexOfFirst { it.id == itemSelected }
            // With ids a, b and c, an itemSelected of "b" gives index 1. An unknown id such as "z"
            // gives -1, which falls back to 0 so the list shows its top.
            val scrollIndex = if (index == -1) 0 else index
            listState.scrollToItem(scrollIndex)
        }
    }

    // safeDrawingPadding keeps the sheet clear of system bars. The inner Box also adds bottom
    // padding of twice the navigation-bar inset, so a 24dp bar gives 48dp.
    ModalBottomSheet(
        modifier = Modifier.safeDrawingPadding(),
        onDismissRequest = { openBottomSheet(false) },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = AppTheme.shapes.corners.large(),
            topEnd   = AppTheme.shapes.corners.large(),
            bottomStart = 0.dp,
            bottomEnd   = 0.dp
        ),
        scrimColor = AppTheme.colors().overlay().scrim(),
        containerColor = AppTheme.colors().surface().container(),
        content = {
            Box(
                modifier = Modifier
                    .padding(
                        bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                            .calculateBottomPadding() * 2
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.sheetBackground())
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens().medium),
                        color = a_2.a(),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography().heading
                    )
                    if (subtitle != null) Text(
                        text = subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens().medium,
                                end = AppTheme.dimens().medium,
                                bottom = AppTheme.dimens().medium
                            ),
                        color = a_2.a(),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography().body
                    )

                    // weight with fill = false lets the list take at most the space left after the
                    // heading, so the divider and button stay on screen with long lists. Short
                    // lists take only their own height.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .weight(1f, fill = false),
                        contentPadding = PaddingValues(horizontal = AppTheme.dimens().small),
                    ) {
                        // Every row except the last gets medium bottom spacing, and the last gets
                        // small. With three items, indices 0 and 1 get medium and index 2 gets
                        // small.
                        itemsIndexed(items) { index, item ->
                            ItemSelector(
                                item,
                                bottom = if (index < items.size - 1) AppTheme.dimens().medium else AppTheme.dimens().small,
                                selectedItem,
                                itemSelected,
                                scope
                            ) { selectedItem = it }
                        }
                    }

                    // The divider and confirm button appear only when showBadge is true. Without
                    // them, a tapped row never reaches onClickButton.
                    if (showBadge) {
                        HorizontalDivider()
                        // The button is active only when a pending choice exists and differs from
                        // the committed id. If itemSelected is "b", picking "b" leaves the button
                        // disabled, while picking "c" enables it.
                        val isActive = itemSelected != selectedItem?.id && selectedItem != null
                        // The click hands back only the pending id. Closing the sheet is left to
                        // the caller.
                        ActionButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppTheme.dimens().medium)
                                .height(48.dp),
                            onClick = { selectedItem?.let { onClickButton(it.id) } },
                            enabled = isActive,
                            content = {
                                Text(text = buttonTitle.orEmpty())
                            },
                        )
                    }
                }
            }
        }
    )
}
