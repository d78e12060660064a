/*
 * Draws a Material3 BottomAppBar for navigation. It finds the home item with
 * DtoMappers.findHomeItem and passes it to homeCentralItem. It fires onClick for that home item
 * once, when the bar first enters composition. It then renders the remaining items, plus an
 * iconless home copy, as BottomNavigationItems. An item counts as selected when the controller's
 * current route equals the URL that DtoMappers.getActionUrl resolves for it. All colours come from
 * NavBarColorsLocal.
 */
package navigationbar

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.content.IconResourceUtils
import mappers.DtoMappers
import app.navigation2.NavBarItem
import app.navigationbar.currentRoute
import app.theme.MakerTheme
import app.navbar.NavBarColorsLocal
import navbar.NavBarScreenItem

/**
 * Variant C: Renders a Material BottomAppBar whose items get a copy of the home item
 * inserted at index 2.
 *
 */
@Composable
internal fun NavigationBarVariantC(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    homeCentralItem: (NavBarScreenItem) -> Unit,
    onClick: (NavBarScreenItem) -> Unit,
) {
    // This route decides the selected state, the icon tint, and the label colour and weight of
    // every item.
    val currentRoute = currentRoute(navController)
    // From API 35 (VANILLA_ICE_CREAM) the navigation bar insets are applied as padding through
    // this modifier; on older versions no vertical padding is added.
    val modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        Modifier.padding(
            WindowInsets.navigationBars.asPaddingValues()
        )
    } else {
        Modifier.padding(vertical = 0.dp)
    }

    // The bar's own windowInsets are zeroed, so on API 35 and above the system-bar space comes
    // only from the modifier's padding.
    val noInsetsArrangement = WindowInsets(0, 0, 0, 0)
    // Every colour field read from this local is unwrapped with !!, so each one must be set before
    // this bar is composed.
    val navBarColors = NavBarColorsLocal.current
    BottomAppBar(
        modifier = modifier,
        containerColor = navBarColors.backgroundColor!!,
        windowInsets = noInsetsArrangement
    ) {
        // Every item equal to the home item is dropped from otherItems. For example, five items
        // with home among them leave four, and the copy then lands at index 2, giving five slots
        // again.
        val homeToDisplay = DtoMappers.findHomeItem(items)
        val otherItems = items.filter { it != homeToDisplay }.toMutableList()
        // Copy of the home item without an icon key, inserted at index 2
        val emptyHomeItem = homeToDisplay.navBarItem
        // The copy keeps home's name and page, with an empty icon and no children. Because it
        // carries home's route, it is selected whenever the home route is current.
        val emptyHomeToDisplay = NavBarItem(
            name = emptyHomeItem.name, icon = "",
            page = emptyHomeItem.page, children = null
        )
        // When fewer than two items remain after removing home, the copy is appended at the end.
        otherItems.add(minOf(2, otherItems.size), NavBarScreenItem(navBarItem = emptyHomeToDisplay, route = homeToDisplay.route, iconKey = ""))
        // This callback runs with the real home item each time the bar content recomposes.
        homeCentralItem(homeToDisplay)
        // Keyed on Unit, this effect fires only once per entry into composition. It looks up the
        // home item from items again at that moment.
        LaunchedEffect(Unit) { onClick(DtoMappers.findHomeItem(items)) }
        otherItems.forEach { item ->
            val itemResolvedRoute = DtoMappers.getActionUrl(item)
            BottomNavigationItem(
                selected = currentRoute == itemResolvedRoute,
                onClick = { onClick(item) },
                icon = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The icon resource is looked up from the item's iconKey and the theme's
                        // icon style, then drawn at 18dp.
                        Icon(
                            painter = painterResource(
                                id = IconResourceUtils.getIconResourceIdOrEmpty(
                                    key = item.iconKey,
                                    iconType = MakerTheme.objectStyle.iconStyle
                                )
                            ),
                            contentDescription = item.navBarItem.name,
                            modifier = Modifier.size(18.dp),
                            tint = if (currentRoute == itemResolvedRoute) NavBarColorsLocal.current.navIconColorActive!!
                            else NavBarColorsLocal.current.navIconColor!!
                        )
                        // Items are matched to the home copy by name, so any item named like home
                        // gets the 12dp gap instead of 4dp.
                        val topSpace = if (item.navBarItem.name == emptyHomeItem.name) 12.dp
                        else 4.dp
                        Spacer(modifier = Modifier.height(topSpace))
                    }
                },
                label = {
                    BoxWithConstraints {
                        // The label may be 20dp wider than its slot, for example 92dp in a 72dp
                        // slot. Unbounded wrapContentWidth keeps it centred and overflowing on
                        // both sides.
                        val labelModifier = Modifier
                            .wrapContentWidth(unbounded = true)
                            .requiredWidth(
                                20.dp + this.maxWidth
                            )
                        // With softWrap off and Ellipsis overflow, the label stays on one line. It
                        // turns bold while its item is selected.
                        Text(
                            text = item.navBarItem.name,
                            modifier = labelModifier,
                            color = if (currentRoute == itemResolvedRoute) NavBarColorsLocal.current.navTextColorActive!!
                            else NavBarColorsLocal.current.navTextColor!!,
                            fontWeight = if (currentRoute == itemResolvedRoute) FontWeight.Bold
                            else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            style = MakerTheme.typography.navBarLabel
                        )
                    }
                },
                alwaysShowLabel = true
            )
        }
    }
}
