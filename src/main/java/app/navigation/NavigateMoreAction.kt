/*
 * Navigates to "more" with the shared inclusive pop option, replacing any "more" entry already on
 * the stack.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateMoreAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("more", NavigateMorePopUpInclusive.instance)
    }
}
