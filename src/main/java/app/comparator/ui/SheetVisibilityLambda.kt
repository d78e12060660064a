package app.comparator.ui

import androidx.compose.runtime.MutableState

/** The top bar's info action: shows or hides the page's sheet. */
internal class SheetVisibilityLambda(private val showSheet: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        showSheet.value = visible
    }
}
