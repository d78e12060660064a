/*
 * A no-argument action whose branch is fixed at construction. When goHome is true it navigates to
 * onboarding; otherwise it pops one back-stack entry.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class PopBackOrHomeAction(
    private val goHome: Boolean,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        if (goHome) {
            NavRoutes.navigateToOnBoarding(navController)
        } else {
            navController.popBackStack()
        }
    }
}
