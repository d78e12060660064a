/*
 * Draws one category tab: the category name with a 2dp bar under it. Selection comes from
 * comparing index with selectedIndex. The selected tab gets the active label style, active text
 * colour and the themed indicator colour. Other tabs get the default style, inactive colour and a
 * white bar. A tap anywhere in the column reports this tab's index through onClick. The caller
 * owns selectedIndex and must pass a new value back for the look to change.
 */
package maker.common.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.model.CategoryModel
import app.theme.AppTheme as Theme

@Composable
fun TabIndicator(
    index: Int,
    selectedIndex: Int,
    item: CategoryModel,
    onClick: (Int) -> Unit
) {
    var maxWidthState by remember { mutableStateOf(0.dp) }

    // With index 2 and selectedIndex 2 this tab is drawn as selected, while selectedIndex -1
    // leaves every tab unselected.
    val isSelected = selectedIndex == index
    val style = if (isSelected) {
        Theme.typography.navLabelActive
    } else {
        Theme.typography.navLabelDefault
    }

    val tabColorSource = Theme.colors.tabColors()
    val textColor = if (isSelected) {
        tabColorSource.activeText()
    } else {
        tabColorSource.inactiveText()
    }

    // Unselected tabs keep the bar but paint it white instead of removing it, so the tab has the
    // same height in both states.
    val indicatorColor = if (isSelected) {
        tabColorSource.indicator()
    } else {
        Color.White
    }

    // IntrinsicSize.Max sizes the column to the padded text's width, because the Spacer has no
    // intrinsic width. The fillMaxWidth bar therefore matches the label instead of stretching to
    // the parent's width.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .clickable { onClick(index) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.name,
            modifier = Modifier
                .wrapContentHeight(Alignment.Top)
                .padding(Theme.spacings.size40),
            color = textColor,
            style = style
        )
        // The bar is the column's last child, so it always sits directly under the padded label.
        Spacer(
            Modifier
                .wrapContentHeight(Alignment.Bottom)
                .background(indicatorColor)
                .fillMaxWidth()
                .height(2.dp)
        )
    }
}
