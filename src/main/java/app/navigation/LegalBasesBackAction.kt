/*
 * Back action that pops one entry off the NavController's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class LegalBasesBackAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
