/*
 * Closes the sheet, then toggles the shared selection. It reports the clicked name even when the
 * click cleared the selection. A null state skips only the toggle.
 */
package app.competition.clubsheet

import androidx.compose.runtime.MutableState

suspend fun clubSelectedEffect(
    onSheetOpenChange: (Boolean) -> Unit,
    selectedClubState: MutableState<String>?,
    clubName: String,
    onClubSelected: (String) -> Unit,
) {
    onSheetOpenChange(false)
    // Selecting the already selected club clears the selection.
    if (selectedClubState?.value == clubName) {
        selectedClubState?.value = ""
    } else {
        selectedClubState?.value = clubName
    }
    onClubSelected(clubName)
}
