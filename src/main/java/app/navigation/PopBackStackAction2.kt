/*
 * Click action that pops the top back stack entry, ignoring the Boolean that popBackStack returns.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackAction2(
    private val navController: NavController
): () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
