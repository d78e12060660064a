/*
 * Writes "close" under "openBottomSheet" in the previous entry's saved state, then pops back to
 * that entry; with no previous entry, it still pops.
 */
package app.navigation

import androidx.navigation.NavController

class CloseBottomSheetAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        val previousBackStackEntry = navController.previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set("openBottomSheet", "close")
        navController.popBackStack()
    }
}
