/*
 * Suspending loader that marks the preset's entry as loading, fetches shop info from the
 * repository using session and language values, then stores the result under the same key.
 */
package app.shop.ui

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

internal suspend fun GetShopInfoViewModel.getArticles(preset: FormPreset) {
    uiStates[l_2.m(preset)] = GetShopInfoViewModel.UiState(
        loading = true,
    )

    val shopInfo = repository.getShopInfo(
        preset = preset,
        brandId = appSession.config.unitsCurrency,
        languageCode = language.code,
        marketCode = appSession.countryCode,
    )

    uiStates[l_2.m(preset)] = GetShopInfoViewModel.UiState(
        loading = false,
        shopInfo = shopInfo,
    )
}
