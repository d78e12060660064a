/*
 * Callback that removes the top destination with popBackStack and does nothing else.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackFromMoreAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
