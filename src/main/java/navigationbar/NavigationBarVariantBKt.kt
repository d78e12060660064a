/*
 * Draws a bottom navigation bar with one item per entry in items, marking as selected the item
 * whose action URL equals the current route of navController. When it first enters composition, it
 * passes the home item found by DtoMappers.findHomeItem to the same onClick callback used for
 * taps, so the caller handles the first selection the same way as a user tap. Each color is read
 * from NavBarColorsLocal with !!, so a null color there throws during composition.
 */
package navigationbar

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.content.IconResourceUtils
import mappers.DtoMappers
import app.navigationbar.currentRoute
import app.theme.MakerTheme
import navbar.NavBarScreenItem
import app.navbar.NavBarColorsLocal

@Composable
public fun NavigationBarVariantB(navController: NavHostController, items: List<NavBarScreenItem>, onClick: (NavBarScreenItem) -> Unit) {
    // Each item compares this route with its own action URL to choose its selected state, icon
    // tint, text color and font weight.
    val currentRoute = currentRoute(navController)
    // Keyed on Unit, this effect runs once when the composable enters composition and does not run
    // again on recomposition or when items changes.
    LaunchedEffect(Unit) {
        onClick(
            DtoMappers.findHomeItem(items)
        )
    }

    BottomNavigation(
        modifier = if (Build.VERSION.SDK_INT >= 35) {
            Modifier.padding(WindowInsets.navigationBars.asPaddingValues())
        }
        else {
            Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        }
    ) {
        // Items appear in list order.
        items.forEach { item ->
            BottomNavigationItem(
                modifier = Modifier
                    .background(NavBarColorsLocal.current.backgroundColor!!)
                ,
                icon = {
                    Icon(
                        painterResource(
                            id = IconResourceUtils.getIconResourceIdOrEmpty(
                                item.iconKey,
                                MakerTheme.LocalBrandConfig.current.iconStyle
                            )
                        ),
                        contentDescription = item.navBarItem.name,
                        tint = if (currentRoute == DtoMappers.getActionUrl(item)) {
                            NavBarColorsLocal.current.navIconColorActive!!
                        }
                        else {
                            NavBarColorsLocal.current.navIconColor!!
                        }
                    )
                },
                label = {
                    // Lets the label overflow the item's width slightly before ellipsizing
                    BoxWithConstraints(
                    ) {
                        // The unbounded wrapContentWidth lets requiredWidth go beyond the item's
                        // width, and the text stays centered. For example, a slot with a maxWidth
                        // of 80dp gets a 100dp label, which spills 10dp past each side before the
                        // ellipsis cuts it off.
                        Text(
                            modifier = Modifier
                                .wrapContentWidth(unbounded = true)
                                .requiredWidth(maxWidth + 20.dp)
                            ,
                            text = item.navBarItem.name
                            , color = if (currentRoute == DtoMappers.getActionUrl(item)) {
                                NavBarColorsLocal.current.navTextColorActive!!
                            }
                            else {
                                NavBarColorsLocal.current.navTextColor!!
                            }
                            , textAlign = TextAlign.Center
                            , overflow = TextOverflow.Ellipsis
                            , softWrap = false
                            , style = MakerTheme.LocalTypography.current.text10m
                            , fontWeight = if (currentRoute == DtoMappers.getActionUrl(item)) {
                                // Together with the color change, bold text marks the item whose
                                // route is current.
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            }
                        )
                    }
                },
                selected = currentRoute == DtoMappers.getActionUrl(item),
                onClick = {
                    onClick(item)
                },
                alwaysShowLabel = true
            )
        }
    }

}
