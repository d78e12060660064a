package app.ui.components

import androidx.compose.runtime.MutableState
import app.content.model.SelectorOption

/**
 * Passes the text of the selected option, or an empty string, to [onConfirm].
 */
class TextValueCallbackLambda(
    private val onConfirm: (String) -> Unit,
    private val sel: MutableState<SelectorOption?>,
) : () -> Unit {
    override fun invoke() {
        val option = sel.value
        // With nothing selected, onConfirm still runs and receives an empty string.
        val text = option?.label ?: ""
        onConfirm(text)
    }
}
