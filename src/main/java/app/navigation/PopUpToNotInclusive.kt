/*
 * popUpTo options block that keeps the target destination on the stack by setting inclusive to
 * false, shared through INSTANCE.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal class PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
	companion object {
		val INSTANCE = PopUpToNotInclusive()
	}

	override fun invoke(popUpToBuilder: PopUpToBuilder) {
		popUpToBuilder.inclusive = false
	}
}
