package app.shop.ui

import app.domain.grid.FormPreset

internal suspend fun GetShopInfoViewModel.getArticles(preset: FormPreset) {
    // This replaces any earlier result for this shop with a bare loading state.
    uiStates[preset.shopIdOf] = GetShopInfoViewModel.UiState(
        loading = true,
    )

    val shopInfo = repository.getShopInfo(
        preset = preset,
        country = appSession.country,
        region = language.region,
        contentVersion = appSession.config.contentVersion,
    )

    // Whether the fetch succeeded or failed, loading ends here.
    uiStates[preset.shopIdOf] = GetShopInfoViewModel.UiState(
        loading = false,
        shopInfo = shopInfo,
    )
}
