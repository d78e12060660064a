/*
 * Callback that pops the top back-stack entry and ignores whether anything was popped.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackAction6(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
