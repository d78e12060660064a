package app.banner

import app.domain.grid.FormPreset

class GetBannerCoroutine(
    private val viewModel: BannerViewModel,
    private val item: FormPreset,
    private val locale: String
) {

    suspend fun load() {
        // Marks the entry as loading before the request, then stores the result under the same key.
        viewModel.getBannerCoroutine(item, locale)
    }
}
