/*
 * Route body that shows onboarding edge to edge, where back uses a PopBackAction on the controller
 * and finishing pops two back-stack entries in one step.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding.OnBoardingScreen

internal class OnBoardingMoreScreen(
	private val controller: NavHostController,
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
	@Composable
	override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		OnBoardingScreen(onBack = PopBackAction(controller), onFinish = PopBackStackTwice(controller), edgeToEdgeOnBoarding = true)
	}
}
