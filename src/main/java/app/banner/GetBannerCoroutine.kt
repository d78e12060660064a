package app.banner

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

class GetBannerCoroutine(
    private val viewModel: BannerViewModel,
    private val item: FormPreset,
    private val locale: String
) {

    suspend fun load() {
        // Marks the entry as loading before the request; if getBanner throws, that loading state
        // stays in place.
        viewModel.bannerStates[l_2.m(item)] = BannerViewModel.BannerState(loading = true)
        viewModel.bannerStates[l_2.m(item)] = viewModel.bannerRepository.getBanner(locale, viewModel.session.token).let {
            BannerViewModel.BannerState(
                loading = false,
                alpha = it
            )
        }
    }
}
