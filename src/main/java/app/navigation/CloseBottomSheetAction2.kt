/*
 * Back action that stores "close" under "openBottomSheet" in the previous entry's saved state,
 * then pops the current entry.
 */
package app.navigation

import androidx.navigation.NavController

internal class CloseBottomSheetAction2(
    private val navController: NavController
): () -> Unit
{
    override fun invoke() {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "openBottomSheet",
            "close"
        )
        navController.popBackStack()
    }
}
