package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.content.model.SelectorOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One option of the bottom-sheet selector, [bottom] apart from the next. It shows as selected when
 * it is the pending choice or, with none pending yet, the current value [itemSelected]; a tap hands
 * the option to [onSelect] in [scope].
 */
@Composable
fun ItemSelector(
    item: SelectorOption,
    bottom: Dp,
    selectedItem: SelectorOption?,
    itemSelected: String,
    scope: CoroutineScope,
    onSelect: (SelectorOption) -> Unit,
) {
    RowImageTextAndIcon(
        modifier = Modifier.padding(bottom = bottom),
        index = 0,
        showImage = false,
        text = item.label,
        selected = (selectedItem?.id ?: itemSelected) == item.id,
        onSelectedItem = { scope.launch { onSelect(item) } },
    )
}
