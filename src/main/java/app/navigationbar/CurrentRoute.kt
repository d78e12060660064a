package app.navigationbar

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.nav.args.NavRoute

/**
 * Returns the base of the current route. For the web view route the "url" argument is returned
 * instead, for the venue layout and competition hub routes the "itemId" argument, and for any
 * other route the base route with the "pageId" argument appended when it is present.
 * */
@Composable
fun currentRoute(navController: NavHostController): String? {
    // Reading the state here recomposes callers whenever the top back stack entry changes.
    val stateEntry = navController.currentBackStackEntryAsState()
    val route = stateEntry.value?.destination?.route
    val itemId = stateEntry.value?.arguments?.getString("itemId")

    val result = if (extractBaseRoute(route) == NavRoute.WebViewModuleRoute.route) {
        stateEntry.value?.arguments?.getString("url")
    } else {
        if (extractBaseRoute(route) == NavRoute.VenueLayoutRoute.route ||
            extractBaseRoute(route) == NavRoute.PeltaRelRoute.route
        ) {
            // Null when the entry has no "itemId" argument.
            itemId
        } else {
            val pageId = stateEntry.value?.arguments?.getString("pageId")
            if (pageId != null) {
                "${extractBaseRoute(route)}/$pageId"
            } else {
                extractBaseRoute(route)
            }
        }
    }
    return result
}

fun extractBaseRoute(route: String?): String? {
    // Keeps the text before the first "/", so "a/b/c" gives "a". A route without "/" is returned
    // whole, and null stays null.
    return route?.split("/")?.get(0)
}
