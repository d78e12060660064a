/*
 * Suspend effect that opens the PLAYER1 comparator bottom sheet through the supplied callback each
 * time it runs, without suspending itself.
 */
package app.comparator.ui

import app.teams.stats.ComparatorBottomSheetType
import kotlinx.coroutines.CoroutineScope

/**
 * Efecto del comparador: selecciona el jugador 1.
 */
internal class SelectPlayerOneEffect(
    private val openBottomSheet: (ComparatorBottomSheetType) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        openBottomSheet(ComparatorBottomSheetType.PLAYER1)
    }
}
