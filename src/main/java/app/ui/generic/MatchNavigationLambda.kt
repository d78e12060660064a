/*
 * Opens a SocialNetwork's url in the web view, passing its name and a false flag; a null
 * NavController skips the call.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.content.model.SocialNetwork

internal class MatchNavigationLambda(
    private val navController: NavController?,
) : (SocialNetwork) -> Unit {
    override fun invoke(socialNetwork: SocialNetwork) {
        navController?.let { nav ->
            NavRoutes.navigateToWebView(nav, socialNetwork.url, socialNetwork.name, false)
        }
    }
}
