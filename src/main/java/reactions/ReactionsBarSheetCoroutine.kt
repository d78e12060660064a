package reactions

import androidx.compose.material.ModalBottomSheetState

internal suspend fun reactionsBarSheetCoroutine(
    viewModel: ReactionsViewModel,
    sheetState: ModalBottomSheetState
) {
    // When login is needed, the sheet is left as is. show and hide suspend until their animation
    // ends.
    val isNeededUserLogin = viewModel.isNeededUserLogin()
    if (isNeededUserLogin) return
    // Toggle the sheet: hide it when shown, show it otherwise
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
