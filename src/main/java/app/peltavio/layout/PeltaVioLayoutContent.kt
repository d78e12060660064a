/*
 * Shows the sticky match header. The Boolean state sets its visibility, the session's app config
 * supplies styling and the hero image, and back calls onRetry.
 */
package app.peltavio.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.domain.match.MatchDetail

@Composable
fun PeltaVioLayoutContent(
    state: MutableState<Boolean>,
    viewModel: PeltaVioLayoutViewModel,
    config: MatchDetail?,
    onRetry: () -> Unit,
) {

    val isLoading = state.value
    val appConfig = viewModel.session.appConfig
    val imageHeroFootball = appConfig.imageHeroFootball

    // A null config returns from the composable before StickyHeader is called, so nothing is
    // drawn.
    StickyHeader(
        match = config ?: return,
        isVisible = isLoading,
        config = appConfig,
        imageHeroFootball = imageHeroFootball,
        onBack = onRetry
    )
}
