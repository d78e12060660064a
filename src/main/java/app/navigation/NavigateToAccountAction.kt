/*
 * A no-argument action that navigates the controller to the fixed "account" route string.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToAccountAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("account")
    }
}
