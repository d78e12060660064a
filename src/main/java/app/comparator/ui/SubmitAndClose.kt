/*
 * When invoked, submits the current query text and then reports the expanded state as false, in
 * that order.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

class SubmitAndClose(
    private val onSubmit: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val onExpandedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val query = queryState.value
        onSubmit(query)
        onExpandedChange(false)
    }
}
