package app.onboarding

import androidx.compose.runtime.Composable

/**
 * The onboarding as opened from the more menu: [OnBoardingScreen] with the given view model, or
 * the screen's own when none is handed in.
 */
@Composable
fun OnboardingMoreContent(
    viewModel: FootballRepository?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    edgeToEdgeOnBoarding: Boolean,
) {
    if (viewModel != null) {
        OnBoardingScreen(viewModel, onBack, onFinish, edgeToEdgeOnBoarding)
    } else {
        OnBoardingScreen(onBack = onBack, onFinish = onFinish, edgeToEdgeOnBoarding = edgeToEdgeOnBoarding)
    }
}
