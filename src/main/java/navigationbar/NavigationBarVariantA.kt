/*
 * Draws a Material bottom navigation bar with one entry per item, in list order. An entry counts
 * as selected when the nav controller's current route equals that item's action URL from
 * DtoMappers, so the highlight follows navigation, not taps. On first composition the home item is
 * passed to onClick, the same callback a tap uses. Every color comes from NavBarColorsLocal and is
 * asserted non-null, so each must be set. A selected entry gets a pill-shaped backdrop behind its
 * icon and a bold label.
 */
package navigationbar

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.content.IconResourceUtils
import mappers.DtoMappers
import navbar.NavBarScreenItem
import app.navigationbar.currentRoute
import app.theme.AppTheme as Theme
import app.navbar.NavBarColorsLocal

@Composable
fun NavigationBarVariantA(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    onClick: (NavBarScreenItem) -> Unit,
) {
    // Re-read on each recomposition; every entry compares its action URL to this value.
    val currentRoute = currentRoute(navController)

    // Keyed on Unit, so this runs once when the bar enters composition and does not run again if
    // items later change.
    LaunchedEffect(Unit) {
        val initial = DtoMappers.findHomeItem(items)
        onClick(initial)
    }

    // Adds navigation-bar inset padding only on API 35 and up; on older versions the zero vertical
    // padding leaves the layout unchanged.
    val navBarModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        Modifier.padding(WindowInsets.navigationBars.asPaddingValues())
    } else Modifier.padding(vertical = 0.dp)

    BottomNavigation(
        modifier = navBarModifier,
        backgroundColor = NavBarColorsLocal.current.backgroundColor!!,
    ) {
        // If two items share an action URL, both show as selected.
        items.forEach { item ->
            val selected = currentRoute == DtoMappers.getActionUrl(item)
            BottomNavigationItem(
                selected = selected,
                onClick = { onClick(item) },
                icon = {
                    Column(
                        modifier = Modifier.size(52.dp, 28.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When selected, a 52x28dp box is filled with the active color; a 24dp
                        // radius exceeds half the 28dp height, so the corners clamp to a pill.
                        // When unselected, the Row only wraps the icon.
                        val indicatorModifier =
                            if (selected) Modifier.size(52.dp, 28.dp).background(
                                NavBarColorsLocal.current.navBackgroundColorActive!!,
                                RoundedCornerShape(24.dp)
                            ) else Modifier.background(Color.Transparent)
                        Row(
                            modifier = indicatorModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the tint changes with selection; the 18dp icon size stays the
                            // same.
                            val tint = when {
                                selected -> NavBarColorsLocal.current.navIconColorActive!!
                                else -> NavBarColorsLocal.current.navIconColor!!
                            }
                            // The icon is resolved from the item's icon key and the theme's icon
                            // style. The label text doubles as the content description.
                            Icon(
                                painter = painterResource(IconResourceUtils.getIconResourceIdOrEmpty(item.iconKey, Theme.objectStyle.iconStyle)),
                                contentDescription = item.navBarItem.name,
                                modifier = Modifier.size(18.dp),
                                tint = tint
                            )
                        }
                    }
                },
                label = {
                    BoxWithConstraints {
                        // Unbounded wrapping lets the label be 20dp wider than its slot and
                        // overflow it by 10dp on each side. For example, a 72dp slot gives a 92dp
                        // label.
                        val textWidth =
                            Modifier.wrapContentWidth(unbounded = true)
                                .requiredWidth(20.dp + maxWidth)
                        // The label stays on one line because softWrap is off, and text too long
                        // for that width ends in an ellipsis.
                        Text(
                            text = item.navBarItem.name,
                            modifier = textWidth,
                            color = if (selected) NavBarColorsLocal.current.navTextColorActive!! else NavBarColorsLocal.current.navTextColor!!,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            style = Theme.typography.text10m,
                        )
                    }
                },
                alwaysShowLabel = true,
            )
        }
    }
}
