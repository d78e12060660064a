/*
 * Keeps two comparator buttons in step with scrolling: each time the set of visible list items
 * changes, both button flags are worked out again. A button shows only while its own section is
 * off screen and both of its selections are set.
 */
package app.comparator.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.football.squad.Team
import app.teams.stats.ComparatorSection
import playerdetail.DetailPlayer

internal suspend fun ComparatorButtonsUpdater(
    listState: LazyListState,
    loadingFlag: Boolean?,
    player1: androidx.compose.runtime.MutableState<DetailPlayer?>,
    player2: androidx.compose.runtime.MutableState<DetailPlayer?>,
    team1: androidx.compose.runtime.MutableState<Team?>,
    team2: androidx.compose.runtime.MutableState<Team?>,
    playersButton: androidx.compose.runtime.MutableState<Boolean>,
    teamsButton: androidx.compose.runtime.MutableState<Boolean>
) {
    // snapshotFlow emits again whenever the visible item list changes, and collect suspends until
    // the calling coroutine is cancelled.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { visibleItems ->
        val isPlayersVisible = visibleItems.any { item ->
            item.key == ComparatorSection.COMPARATOR_PLAYERS
        }
        val isTeamsVisible = visibleItems.any { item ->
            item.key == ComparatorSection.COMPARATOR_TEAMS
        }
        // A null flag lets both buttons show, true lets only the players button show, and false
        // lets only the teams button show.
        val loadingAllowsPlayers = loadingFlag == null || loadingFlag == true
        playersButton.value = loadingAllowsPlayers &&
                !isPlayersVisible &&
                player1.value != null &&
                player2.value != null
        teamsButton.value = loadingFlag != true &&
                !isTeamsVisible &&
                team1.value != null &&
                team2.value != null
    }
}
