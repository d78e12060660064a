/*
 * Validates the two arguments a navigation destination body receives and hands its change flags
 * back as an Int, throwing a NullPointerException that names whichever parameter is null.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

internal object ComposableArgs {
	// Checks the arguments of a navigation composable and returns its changed flags.
	fun extractComposableKey(
		changed: Number,
		animatedContentScope: AnimatedContentScope?,
		scopeParameterName: String,
		backStackEntry: NavBackStackEntry?,
		entryParameterName: String,
	): Int {
		// toInt truncates a wider Number such as a Long, while a small value like 6 comes back as
		// 6.
		val key = changed.toInt()
		// The scope is checked before the entry, so when both are null the message names
		// scopeParameterName.
		if (animatedContentScope == null) {
			throw NullPointerException("Parameter specified as non-null is null: parameter $scopeParameterName")
		}
		if (backStackEntry == null) {
			throw NullPointerException("Parameter specified as non-null is null: parameter $entryParameterName")
		}
		return key
	}
}
