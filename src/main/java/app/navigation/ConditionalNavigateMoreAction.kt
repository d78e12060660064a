/*
 * Branches on the inverse of the flag. When enabled is false, it navigates to "more" and pops any
 * existing "more" entry inclusively, so a single fresh one remains. When enabled is true, it goes
 * to main.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class ConditionalNavigateMoreAction(
    private val enabled: Boolean,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) {
            navController.navigate("more") {
                popUpTo("more") { inclusive = true }
            }
        } else {
            NavRoutes.navigateToMain(navController)
        }
    }
}
