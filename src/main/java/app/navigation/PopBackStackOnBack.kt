/*
 * Back handler that pops the current entry. The false that popBackStack returns when nothing is
 * popped is ignored.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackOnBack(
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
