/*
 * Lays out a shop's items in a form chosen by the variant. Variant C puts them in a horizontal
 * pager in which pages shrink as they move off centre. Variant E stacks every item in a padded
 * column. Any other variant shows one row when there is exactly one item, and a lazy horizontal
 * row otherwise. Every drawer gets onItemShopClick, so taps go back to the caller. The pager state
 * is built on every path, but only variant C reads it.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.theme.AppTheme as Theme
import app.theme.currentSpacings
import shop.drawer.ShopItemDrawerTypeA
import components.ShopItemDrawerTypeB
import shop.drawer.ShopItemDrawerTypeC
import components.ShopItemDrawerTypeD
import components.ShopItemDrawerTypeE
import kotlin.math.absoluteValue
import app.video.model.ShopInfo
import app.video.model.ShopItem
import variant.ShopVariant

@Composable
fun ShowList(variant: ShopVariant,
             shopInfo: ShopInfo,
             onItemShopClick: (ShopItem) -> Unit, ) {
    // The page count comes from a lambda over the item count, so the pager follows the list's
    // length; page indices run 0 to size-1, which keeps list[page] below in range.
    val pagerState = rememberPagerState { shopInfo.items.size }
    val list = shopInfo.items
    when (variant) {
        ShopVariant.C -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The 95.dp horizontal padding leaves the neighbouring pages partly visible at
                // both sides, and Alignment.Bottom lines up pages of different heights along their
                // bottom edge.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 95.dp, vertical = Theme.spacings.size40),
                    verticalAlignment = Alignment.Bottom,
                ) { page ->
                    ShopItemDrawerTypeC(
                        pagerState.currentPage,
                        page,
                        list[page],
                        // Pages shrink as they move away from the current one
                        Modifier.graphicsLayer {
                            // Distance from the current page in pages, counting the swipe still in
                            // progress; for example, currentPage 2, page 3 and offset fraction
                            // 0.25 give |-1 + 0.25| = 0.75.
                            val pageOffsetAbs =
                                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                            // Clamping to 0..1 gives a scale of 1 at the centre and 0.80 for any
                            // page a full page or more away; with 0.75 the fraction is 0.25, so
                            // the scale is 0.80 + 0.20 * 0.25 = 0.85.
                            lerp(start = 0.80f, stop = 1f, fraction = 1f - pageOffsetAbs.coerceIn(0f, 1f))
                                .also {
                                    // The same factor on both axes keeps each page's aspect ratio.
                                    scaleX = it
                                    scaleY = it
                                }
                        },
                        onItemShopClick
                    )
                }
            }
        }

        ShopVariant.E -> {
            Column(
                modifier = Modifier
                    .padding(horizontal = currentSpacings().size40, vertical = currentSpacings().size20),
                verticalArrangement = Arrangement.spacedBy(currentSpacings().size40),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A plain Column is not lazy, so every item is composed at once.
                list.forEach {
                    ShopItemDrawerTypeE(it, onItemShopClick)
                }
            }
        }

        else -> {
            // Only a single item gets the row with the drawers' flag set to true; an empty list
            // goes to the LazyRow branch and shows nothing.
            if (list.size == 1) {
                val spacing = Theme.spacings
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing.size20),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // C and E cannot reach this point, so this else covers only other variant
                    // values and falls back to the type A drawer.
                    when (variant) {
                        ShopVariant.A -> {
                            ShopItemDrawerTypeA(list.first(), true, onItemShopClick)
                        }

                        ShopVariant.B -> {
                            ShopItemDrawerTypeB(list.first(), true, onItemShopClick)
                        }

                        ShopVariant.D -> {
                            // The single item is always at position 0.
                            ShopItemDrawerTypeD(0, list.first(), true, onItemShopClick)
                        }

                        else -> {
                            ShopItemDrawerTypeA(list.first(), true, onItemShopClick)
                        }
                    }
                }
            } else {
                // Items in a LazyRow are composed only as they come into view, and each drawer
                // gets false because more than one item is shown.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = currentSpacings().size40),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(currentSpacings().size20),
                ) {
                    itemsIndexed(shopInfo.items) { index, item ->
                        when (variant) {
                            ShopVariant.A -> {
                                ShopItemDrawerTypeA(item, false, onItemShopClick)
                            }

                            ShopVariant.B -> {
                                ShopItemDrawerTypeB(item, false, onItemShopClick)
                            }

                            ShopVariant.D -> {
                                // index is the item's position in shopInfo.items.
                                ShopItemDrawerTypeD(index, item, false, onItemShopClick)

                            }

                            else -> {
                                ShopItemDrawerTypeA(item, false, onItemShopClick)
                            }
                        }
                    }
                }
            }
        }
    }
}
