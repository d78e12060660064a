/*
 * Same as PopBackStackCallback: pops the held controller's back stack once.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackCallbackFour(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
