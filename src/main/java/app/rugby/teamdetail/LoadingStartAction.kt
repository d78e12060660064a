/*
 * Marks loading as started, then refreshes the team detail in a coroutine on the given scope.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadingStartAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val screen: RugbyTeamDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // Set before launching, so the flag is true before the refresh begins.
        loading.value = true
        scope.launch {
            refreshTeamDetail(screen)
        }
    }
}
