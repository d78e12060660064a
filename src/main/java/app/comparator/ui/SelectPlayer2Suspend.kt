/*
 * Opens the bottom sheet for choosing the second player, called from a coroutine.
 */
package app.comparator.ui

import app.teams.stats.ComparatorBottomSheetType

public suspend fun SelectPlayer2Suspend(openBottomSheet: (ComparatorBottomSheetType) -> Unit):
        Unit {
    openBottomSheet(ComparatorBottomSheetType.PLAYER2)
}
