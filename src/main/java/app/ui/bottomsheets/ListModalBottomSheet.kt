/*
 * Shows a modal bottom sheet that lists strings under a one-line title, marks the entry equal to
 * the current selection and reports taps by position. The first overload does the work. The second
 * only renames its parameters and forwards them. A remembered list state is scrolled to the
 * selected entry whenever the selection changes. Each row's tap goes through OnSelectItemLambda,
 * which runs the callback in a coroutine from this composable's scope. Dismissing the sheet only
 * calls the open/close callback with false, and the caller holds the sheet state.
 */
package app.ui.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.AppTheme
import app.ui.components.RowImageTextAndIcon
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * When items is empty nothing is drawn, so no sheet appears and no callback can fire. Otherwise
 * itemSelected is matched against items by plain string equality.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ListModalBottomSheet(
    title: String,
    items: List<String>,
    itemSelected: String,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    onSelectItem: (Int) -> Unit
) {
    // Kept across recompositions and given to the LazyColumn below, so the scroll effect and the
    // list move one shared position.
    val listState = rememberLazyListState()
    // Scoped to this composable's time in the composition. The scroll and every row's
    // OnSelectItemLambda launch into it, so their work is cancelled once the sheet leaves the
    // composition.
    val scope = rememberCoroutineScope()
    if (items.isNotEmpty()) {
        // Keyed on itemSelected, so it runs on first composition and again on each new selection,
        // but not when only items changes.
        LaunchedEffect(itemSelected) {
            scope.launch {
                // indexOf returns the first equal string, so with duplicates the earlier copy
                // wins, and a missing value gives -1, which falls back to the top. Example: items
                // [A, B, C] with C selected scrolls to 2, and Z scrolls to 0.
                val indexOfSelectedItem = items.indexOf(itemSelected)
                listState.scrollToItem(if (indexOfSelectedItem == -1) 0 else indexOfSelectedItem)
            }
        }
        // Any dismiss request only reports false through openBottomSheet and does not touch
        // bottomSheetState here. The sheet's top corners use the theme's corner radius and its
        // bottom corners stay square.
        ModalBottomSheet(
            onDismissRequest = {
                openBottomSheet(false)
            },
            modifier = Modifier.safeDrawingPadding(),
            sheetState = bottomSheetState,
            shape = RoundedCornerShape(
                topStart = AppTheme.shapes.corner.dp,
                topEnd = AppTheme.shapes.corner.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            containerColor = AppTheme.colors.surface.primary,
            scrimColor = AppTheme.colors.scrim
        ) {
            // The bottom padding is twice the navigation bar inset, measured even while the bar is
            // hidden: a 24dp inset leaves 48dp under the list. This comes on top of
            // safeDrawingPadding on the sheet.
            Box(
                modifier = Modifier
                    .padding(bottom = 2 * WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = AppTheme.dimens.medium,
                                vertical = 0.dp
                            ),
                        text = title,
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                    // This uses the shared listState so the effect above can scroll it. Rows get
                    // the medium horizontal inset in addition to the column's own medium padding.
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.dimens.medium,
                            vertical = 0.dp
                        )
                    ) {
                        // A row shows as selected when its text equals itemSelected, so duplicate
                        // strings all highlight. A tap reports the row's position, not its text:
                        // tapping the second row of [A, B] calls onSelectItem(1).
                        itemsIndexed(
                            items = items,
                            key = { _, _ -> UUID.randomUUID() },
                            itemContent = { index, language ->
                                RowImageTextAndIcon(
                                    index = index,
                                    showImage = false,
                                    text = language,
                                    selected = itemSelected == language,
                                    onSelectedItem = OnSelectItemLambda(
                                        scope = scope,
                                        onSelectItem = { onSelectItem(index) }
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/** The sheet in the form the season pickers call it: [executeUpdate] gets the chosen index. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListModalBottomSheet(
    sheetState: SheetState,
    topText: String,
    data: List<String>,
    selectedItem: String,
    executeDismiss: (Boolean) -> Unit,
    executeUpdate: (Int) -> Unit
) = ListModalBottomSheet(
    title = topText,
    items = data,
    itemSelected = selectedItem,
    bottomSheetState = sheetState,
    openBottomSheet = executeDismiss,
    onSelectItem = executeUpdate,
)
