/*
 * Renders one row of a lazy selection list from its index, as a callable object that holds the
 * shared selection state, the option list and a coroutine scope. Reading selectedItem during
 * composition makes each row recompose when the selection changes. The row also hands the same
 * state to the selection handler built for its index.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.content.model.SelectorOption
import app.theme.MakerTheme
import kotlinx.coroutines.CoroutineScope

class SelectorItemContent(
    private val selectedItem: MutableState<SelectorOption?>,
    private val selectedKey: String,
    private val items : List<SelectorOption>,
    private val scope: CoroutineScope
) {


    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        val modifier = Modifier.Companion.height(48.dp)

        // True when the current selection has the id equal to selectedKey, so the value is the
        // same for every row.
        val isSelected = selectedKey==selectedItem.value?.id

        val isHighlighted = items[index].id==selectedItem.value?.id


        // Rounded corners and the highlighted colour appear only on the row holding the current
        // selection, and only while that selection differs from selectedKey.
        val shape = if(!isSelected && isHighlighted){
            RoundedCornerShape(MakerTheme.LocalBrandConfig.current.shapes.cornerRadius())
        }else{
            RoundedCornerShape(0.dp)
        }
        val backgroundColor = if(!isSelected && isHighlighted) MakerTheme.LocalDesignSystem.current.colors().highlighted()
        else MakerTheme.LocalDesignSystem.current.colors().regular()


        // The selected flag compares selectedKey with this row's id, not with the current
        // selection.
        RowImageTextAndIcon(
            modifier = modifier.clip(shape).background(backgroundColor),
            index = index,
            showImage = false,
            text = items[index].label,
            selected = selectedKey == items[index].id,
            onSelectedItem = ItemSelectionLambda(scope, items, index, selectedItem)
        )

    }
}
