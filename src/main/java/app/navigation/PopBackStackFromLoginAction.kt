/*
 * Pops the current entry; both login destinations use it after a Unidy-method login.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackFromLoginAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
