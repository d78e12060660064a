/*
 * Sets the held Compose state to true, which recomposes whatever reads it.
 */
package app.navigation

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(
	private val flagState: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		flagState.value = true
	}
}
