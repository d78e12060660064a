/*
 * Generic web-view destination with a back callback and a login-success callback, both bound to
 * one nav controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import webview.WebViewScreen

class WebViewModuleScreenContent(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A successful login navigates to "more" through NavigateToMoreAction2, using the pop-up
        // options from NavigateMorePopUpExclusive.
        WebViewScreen(
            onBack = PopBackStackActionTwo(navController),
            onSuccessLogin = NavigateToMoreAction2(navController)
        )
    }
}
