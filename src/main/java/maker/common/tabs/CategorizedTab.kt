/*
 * Renders one category tab whose label is the category's name. The tab styles itself as active or
 * default by comparing its own index with the caller's selected index, and reports its index back
 * when tapped.
 */
package maker.common.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.content.model.CategoryModel
import app.theme.LocalSpacings
import app.theme.LocalTypography
import app.theme.tabs.LocalTabsColors

@Composable
fun CategorizedTab(
    tabIndex: Int,
    selectedIndex: Int,
    item: CategoryModel,
    onClick: (Int) -> Unit
) {
    // Example: tabIndex 2 with selectedIndex 2 gives true, so the label uses the active text style
    // and the selected color; any other selectedIndex gives the default style and the unselected
    // color.
    val selected = selectedIndex == tabIndex

    val textStyle = if (selected) {
        LocalTypography.current.navLabelActive
    } else {
        LocalTypography.current.navLabelDefault
    }
    val color = if (selected) {
        colorResource(LocalTabsColors.current.selected)
    } else {
        colorResource(LocalTabsColors.current.unselected)
    }
    Tab(
        selected = selected,
        onClick = {
            onClick(tabIndex)
        },
    ) {
        Text(
            text = item.name,
            modifier = Modifier.padding(LocalSpacings.current.size40),
            color = color,
            style = textStyle
        )
    }
}
