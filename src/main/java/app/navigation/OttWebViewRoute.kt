/*
 * Shows OttWebView for the back-stack entry's "url" argument. It falls back to an empty string
 * when the arguments or the url are absent, and back pops one entry.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ott.OttWebView

fun OttWebViewRoute(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    var url: String = entry.arguments?.getString("url") ?: ""
    OttWebView(urlOtt = url, onBack = OttWebViewBackAction(navController))
}
