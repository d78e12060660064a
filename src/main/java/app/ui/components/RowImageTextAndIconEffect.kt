/*
 * Passes the given index straight to onSelect without suspending.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RowImageTextAndIconEffect(
    index: Int,
    onSelect: (Int) -> Unit
) {
    onSelect(index)
}
