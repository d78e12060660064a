/*
 * Resets the sheet, then asks it to show the club filter for the current club selection, labelled
 * with the all-clubs string; its callback sets the filter visible.
 */
package app.competition.clubsheet

import androidx.compose.runtime.MutableState
import fixtures.MatchweekFixture

internal suspend fun clubFilterCoroutine(
    sheet: BaseViewModelModule,
    context: android.content.Context,
    clubSelection: MutableState<MatchweekFixture>,
    filterVisible: MutableState<Boolean>
) {
    sheet.reset()
    sheet.showClubFilter(
        clubSelection.value,
        context.getString(com.weldaria.maker.common.R.string.ch_fixture_all_clubs)
    ) {
        filterVisible.value = true
    }
}
