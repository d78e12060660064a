/*
 * Turns a club click into a function value: each call launches clubSelectedEffect in the given
 * scope, with the clicked item id as the club name, so the sheet closes and the selection toggles.
 */
package app.competition.clubsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClubItemClickHandler(
    private val scope: CoroutineScope,
    private val onSheetOpenChange: (Boolean) -> Unit,
    private val selectedClubState: MutableState<String>?,
    private val onClubSelected: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        scope.launch {
            clubSelectedEffect(
                onSheetOpenChange = onSheetOpenChange,
                selectedClubState = selectedClubState,
                clubName = itemId,
                onClubSelected = onClubSelected,
            )
        }
    }
}
