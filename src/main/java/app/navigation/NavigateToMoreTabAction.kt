/*
 * Navigation-options block that pops back to the "more" route and keeps that route on the stack.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal class NavigateToMoreTabAction : (NavOptionsBuilder) -> Unit {
	companion object {
		/**
		 * The class holds no state, so this one shared instance serves every caller.
		 */
		val INSTANCE = NavigateToMoreTabAction()
	}

	override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
		navOptionsBuilder.popUpTo("more", PopUpToNotInclusive.INSTANCE)
	}
}
