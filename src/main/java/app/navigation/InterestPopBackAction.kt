/*
 * Back callback for the interests screen that pops one back-stack entry.
 */
package app.navigation

import androidx.navigation.NavController

class InterestPopBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
