/*
 * Shows a module's promotional banner in Compose. On first composition it asks BannerViewModel to
 * load the banner, then reads the loaded state back from the view model's state map. A successful
 * result is shown only if its date window, formats and user type allow it. A shown banner is
 * tracked as an impression once, and as a click on each tap. Failures and hidden banners are
 * reported to the caller as Error or Empty placeholders.
 */
package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.content.loadGifImage
import app.content.model.WallpaperSize
import app.domain.grid.Module
import app.format.resolveImageUrlForSize
import app.mapping3.DateUtils
import app.state.Placeholder
import app.async.Async as Result
import coil.ImageLoader
import coil.decode.GifDecoder
import kotlinx.coroutines.launch
import java.util.Calendar

/** Renders a module's promotional banner. */
@Composable
fun BannerScreen(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: BannerViewModel = hiltViewModel(),
    onBannerClick: (String, String) -> Unit
) {
    val context = LocalContext.current
    // Builds an image loader with an extra decoder; the result is not used.
    ImageLoader.Builder(context)
        .components { add(GifDecoder.Factory()) }
        .build()

    // The Unit key runs this only when the composable enters composition, so a later change of
    // module does not start a new load; the work runs in viewModelScope, so it is tied to the
    // ViewModel's lifetime rather than this effect's.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.getBannerCoroutine(
                type = module.modulePreset,
                key = module.modulePreset.id
            )
        }
    }

    // The key comes from the same call getBannerCoroutine uses, so both sides agree; until that
    // entry exists nothing is drawn.
    val state = viewModel.bannerStates[com.google.android.gms.common.api.l_2.m(module.modulePreset)] ?: return
    // The loading state holds the default Success(null), so while loading the Success branch sees
    // null data and draws nothing.
    when (val result = state.banner) {
        is Result.Failure -> {
            // This is called from the composable body, so it can run again on each recomposition
            // while the state stays Failure.
            isErrorOrEmptyModule.invoke(Placeholder.Error)
        }

        is Result.Success -> {
            val data = result.value
            data?.let {
                var showBanner = true
                // An empty startDate means there is no lower bound; a start later than now hides
                // the banner.
                if (data.startDate != "") {
                    val startDate = DateUtils.parseIsoUtc(data.startDate)!!
                    val currentDate = Calendar.getInstance().time
                    if (startDate > currentDate) {
                        showBanner = false
                    }
                }

                // An empty endDate means there is no upper bound; an end already in the past hides
                // the banner.
                if (data.endDate != "") {
                    val endDate = DateUtils.parseIsoUtc(data.endDate)!!
                    val currentDate = Calendar.getInstance().time
                    if (endDate < currentDate) {
                        showBanner = false
                    }
                }

                // This check also guards the formats[0] read below.
                if (data.formats.isEmpty()) {
                    showBanner = false
                }

                // A "guest" banner is hidden for accounts with a non-empty name. A "registered"
                // one needs a name: with no account details, hasSessionName() is null, so it is
                // hidden. Other userType values are not filtered here.
                if (data.userType == "guest" && viewModel.hasSessionName() == true) {
                    showBanner = false
                } else if (data.userType == "registered" && (viewModel.hasSessionName() == false || viewModel.hasSessionName() == null)) {
                    showBanner = false
                }
                if (showBanner) {
                    // The impression is sent once each time this branch enters composition, not on
                    // every recomposition.
                    LaunchedEffect(Unit) {
                        BannerViewModel.trackBanner(telemetry, screenName, data, isClick = false)
                    }

                    Column (
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.padding(vertical = 16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {

                            // Only the first format is used, and its URL is resolved for the large
                            // size.
                            val imageUrl =
                                resolveImageUrlForSize(data.formats[0].imageUrl, WallpaperSize.LARGE)
                            loadGifImage(
                                url = imageUrl,
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // The click is tracked before the callback runs, using the
                                    // banner's link URL and title.
                                    BannerViewModel.trackBanner(
                                        telemetry,
                                        screenName,
                                        data,
                                        isClick = true
                                    )
                                    onBannerClick(data.linkUrl, data.linkTitle)
                                },
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                    }
                } else {
                    // Any failed visibility check ends here, so the caller sees an empty module
                    // rather than an error.
                    isErrorOrEmptyModule.invoke(Placeholder.Empty)
                }
            }
        }
    }
}
