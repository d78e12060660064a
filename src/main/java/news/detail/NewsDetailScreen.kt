/*
 * Lays out the news detail screen as a top bar with a back action above a drawer. The top bar
 * shows a share icon once a share link exists, and the drawer is fed from the view model's news,
 * campaign and loading states. Loading starts once, when the screen enters composition. The drawer
 * also receives the view model and every callback, so it can handle login, register, related news,
 * gallery and video clicks. The variant string from the saved state chooses the card style passed
 * to the drawer.
 */
package news.detail

import app.news.NewsCardStyle as NewsVariant
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.LocalBrandConfig
import app.core.shareText
import app.mapping.findByValueOrDefault
import app.theme.LocalDesignSystem
import app.content.IconResourceUtils
import app.ui.item.MenuItem
import app.news.NewsCardStyle
import news.News
import app.state.Placeholder
import topappbar.RalriVelTopBar
import analytics.AnalyticsTracker

@Composable
fun NewsDetailScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: NewsDetailViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onBack: () -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, so the load runs on first composition and not on recomposition; it runs again
    // only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.getNewsDetail()
    }

    // Reading shareLink and the state values here makes the bar and drawer recompose when the view
    // model updates them; the share item appears only while shareLink is non-empty.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = "",
                items = if (viewModel.shareLink.value.isNotEmpty()) listOf(
                    MenuItem.IconMenuItem(
                        iconResId = IconResourceUtils.getIconResourceId(
                            iconName = "share",
                            defaultValue = LocalBrandConfig.current.iconSet
                        ),
                        action = {
                            shareText(
                                context = context,
                                url = viewModel.shareLink.value
                            )
                        }
                    )
                ) else emptyList(),
                onBack = onBack
            )
        },
        containerColor = LocalDesignSystem.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        NewsDetailDrawer(
            modifier = Modifier.padding(paddingValues),
            showProgressBar = viewModel.newsState.value.loading,
            news = viewModel.newsState.value.news,
            campaign = viewModel.campaignState.value.campaign,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
            onNewsClick = onNewsClick,
            snackbarHostState = snackbarHostState,
            newsVariant = when (findByValueOrDefault(viewModel.variant)) {
                // NewsVariant is an import alias of NewsCardStyle, so A and B map to themselves
                // and any other style becomes A.
                NewsCardStyle.A -> NewsVariant.A
                NewsCardStyle.B -> NewsVariant.B
                else -> NewsVariant.A
            },
            onClickToGalleryDetail = onClickToGalleryDetail,
            onClickToVideoDetail = onClickToVideoDetail,
            telemetry = telemetry,
            viewModel = viewModel,
            isErrorOrEmptyModule = isErrorOrEmptyModule
        )
    }
}
