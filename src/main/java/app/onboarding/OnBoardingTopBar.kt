package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import topappbar.TopBar

/** The onboarding's top bar: the page's [title] (empty on the welcome page) and the back action. */
@Composable
fun OnBoardingTopBar(title: MutableState<String>, onBack: () -> Unit) = TopBar(title.value, onBack)
