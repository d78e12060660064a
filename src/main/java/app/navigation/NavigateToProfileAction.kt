/*
 * Builds a callback that navigates to the "profile" route and passes
 * NavigateToMoreTabAction.INSTANCE along.
 */
package app.navigation

import androidx.navigation.NavController

fun NavigateToProfileAction(navController: NavController): () -> Unit = object : () -> Unit {
    override fun invoke() {
        navController.navigate("profile", NavigateToMoreTabAction.INSTANCE)
    }
}
