/*
 * Logs one MY_PREDICTIONS analytics event when the screen enters composition, then renders the
 * predictions drawer. Every callback passes straight through, and onBackPress serves as the
 * drawer's back action.
 */
package predictions.ui

import tracking.Destination
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker

@Composable
fun UserPredictionsScreen(
  telemetry: AnalyticsTracker,
  snackbarHostState: SnackbarHostState,
  onLegalBasesClick: (String) -> Unit,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  onBackPress: () -> Unit,
  onArrowClick: () -> Unit
) {
  // Keying the effect on Unit sends the event once per entry into composition rather than on every
  // recomposition.
  LaunchedEffect(Unit) {
    telemetry.track(AnalyticsEventBuilder(Destination.MY_PREDICTIONS).build("", ""), null)
  }
  UserPredictionsDrawer(
    snackbarHostState = snackbarHostState,
    onLegalBasesClick = onLegalBasesClick,
    onBack = onBackPress,
    onLoginClick = onLoginClick,
    onRegisterClick = onRegisterClick,
    onArrowClick = onArrowClick,
  )
}
