/*
 * Builds the back callback used by OttWebViewRoute; it pops one entry.
 */
package app.navigation

import androidx.navigation.NavController

fun OttWebViewBackAction(navController: NavController): () -> Unit = object : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
