/*
 * Resets the sheet, then sets the visibility state to true.
 */
package app.competition.clubsheet

import androidx.compose.runtime.MutableState

internal suspend fun showDrawerCoroutine(
    sheet: BaseViewModelModule,
    visibleState: MutableState<Boolean>
) {
    sheet.reset()
    visibleState.value = true
}
