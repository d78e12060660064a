/*
 * Sets the held Compose state to true, and repeated calls leave it true.
 */
package app.navigation

import androidx.compose.runtime.MutableState

internal class SetDialogShownAction(
	private val flagState: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		flagState.value = true
	}
}
