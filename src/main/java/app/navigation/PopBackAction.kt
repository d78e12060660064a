/*
 * Builds a callback that removes the top back-stack entry per call.
 */
package app.navigation

import androidx.navigation.NavController

fun PopBackAction(navController: NavController): () -> Unit = object : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
