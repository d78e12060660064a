/*
 * Builds the bottom bar's screen items by choosing a route string for each navigation item from
 * its children and page, and copying its icon key.
 */
package app.items

import app.domain.grid.PageType
import app.nav.args.NavRoute
import app.navigation2.NavBarItem
import navbar.NavBarScreenItem

/**
 * Maps each navigation bar _item_ to a screen item holding the route that places it in the app.
 */
@Suppress("ktlint:standard:function-naming")
internal fun mapToItems(bottomBarItems: ArrayList<NavBarItem>): ArrayList<NavBarScreenItem> =
    bottomBarItems
        .map {
            // Items with children all route to the shared more destination, whatever their page; a
            // missing icon becomes an empty key.
            NavBarScreenItem(
                navBarItem = it,
                route =
                    if (it.children != null) {
                        "more"
                    } else {
                        // A locked page goes to the comparator route and any other page to the
                        // generic route, both suffixed with the page id; an item with neither
                        // children nor page falls back to the generic route followed by the text
                        // null.
                        it.page?.let { page ->
                            if (page.type == PageType.LOCKED) {
                                "${NavRoute.ComparatorPageRoute.route}/${page.id}"
                            } else {
                                "${NavRoute.GenericRoute.route}/${page.id}"
                            }
                        } ?: "${NavRoute.GenericRoute.route}/${null}"
                    },
                iconKey = it.icon.orEmpty(),
            )
        } as ArrayList<NavBarScreenItem>
