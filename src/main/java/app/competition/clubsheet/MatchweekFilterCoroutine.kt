/*
 * Resets the sheet first, then asks it to show the matchweek filter for the current matchweek
 * selection, labelled with the all-matchweeks string; its callback sets the filter visible.
 */
package app.competition.clubsheet

import androidx.compose.runtime.MutableState
import fixtures.MatchweekFixture

internal suspend fun matchweekFilterCoroutine(
    sheet: BaseViewModelModule,
    context: android.content.Context,
    matchweekSelection: MutableState<MatchweekFixture>,
    filterVisible: MutableState<Boolean>
) {
    sheet.reset()
    sheet.showMatchweekFilter(
        matchweekSelection.value,
        context.getString(com.weldaria.maker.common.R.string.ch_fixture_all_matchweeks)
    ) {
        filterVisible.value = true
    }
}
