/*
 * ViewModel holding per-key shop info UI state in a snapshot map, along with the use case, session
 * and language that the getArticles extension reads.
 */
package app.shop.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.Language
import app.content.model.UserSession
import app.repository.AppError
import app.shop.info.GetShopInfoUseCase
import app.video.model.ShopInfo

internal class GetShopInfoViewModel(
    internal val repository: GetShopInfoUseCase,
    internal val appSession: UserSession,
    internal val language: Language,
) : ViewModel() {
    public data class UiState(
        val loading: Boolean = false,
        val shopInfo: Async<AppError, ShopInfo> = Async.Success(null),
    )

    /**
     * A Compose state map, so writes to any key trigger recomposition of readers.
     */
    internal val uiStates = mutableStateMapOf<String, UiState>()
}
