/*
 * Scrolls the club list to the row holding the club whose id equals the selected value, or to the
 * top when no club matches.
 */
package app.competition.clubsheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.football.squad.Team

suspend fun scrollToClubEffect(
    teamList: List<Team>,
    lazyListState: LazyListState,
    selectedClubState: MutableState<String>?,
) {
    val index = teamList.indexOfFirst { it.id == selectedClubState?.value }
    // For example, index 7 maps to row 2, because 7 / 3 = 2.
    if (index != -1) {
        // The list shows three clubs per item.
        lazyListState.scrollToItem(index / 3)
    } else {
        lazyListState.scrollToItem(0)
    }
}
