/*
 * Pops one back-stack entry on the held controller and discards the boolean result.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackLambda(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
