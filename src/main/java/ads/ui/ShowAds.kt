/*
 * Renders the ads for one slot from the view model's ad data. For "bottom", every banner placed at
 * the bottom is shown on each composition. For any other slot, matching banners and any modal ads
 * appear only once their first-time flag has been read and is false. A failure or a null result
 * renders nothing.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.async.Async

@Composable
fun ShowAds(navController: NavController, bannerType: String, viewModel: AdViewModel = hiltViewModel()) {
    val result = viewModel.adDataState.value.adData
    when (bannerType) {
        "bottom" -> {
            when (result) {
                is Async.Failure -> {}

                is Async.Success -> {
                    // The return leaves the whole composable, so no ads render.
                    val adData = result.data ?: return

                    for (ad in adData.ads) {
                        // Example: a "banner" ad placed at "top" is skipped here.
                        if (!ad.type.contains("banner") || ad.placement.position != bannerType) continue
                        AdBanner(navController, viewModel, ad)
                    }
                }
            }
        }
        
        else -> {
            when (result) {
                is Async.Failure -> {}

                is Async.Success -> {
                    val adData = result.data ?: return
                    for (ad in adData.ads) {
                        // A null flag means preferences are not read yet, so nothing is shown.
                        if (ad.type.contains("banner") && ad.placement.position == bannerType &&
                                viewModel.getShowBannerState().isBannerShown != null &&
                                !viewModel.getShowBannerState().isBannerShown!!
                        ) {
                            AdBanner(navController, viewModel, ad)
                            // An ad whose type contains both words is shown only as a banner when
                            // this check passes.
                            continue
                        }
                        // Modal ads are not filtered by placement position.
                        if (ad.type.contains("modal") &&
                                viewModel.getShowBannerState().isDialogShown != null &&
                                !viewModel.getShowBannerState().isDialogShown!!
                        ) {
                            AdDialog(navController, ad, viewModel)
                            continue
                        }
                    }
                }
            }
        }
    }
}
