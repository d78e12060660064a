/*
 * Starts a coroutine in the given scope that reports false to onChange, and returns without
 * waiting for that coroutine to run.
 */
package ui.more

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSheetDismiss(
    private val scope: CoroutineScope,
    private val onChange: (Boolean) -> Unit
) {
    operator fun invoke() {
        scope.launch {
            onChange(false)
        }
    }
}
