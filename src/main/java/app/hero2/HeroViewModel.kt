/*
 * Keeps UI state for hero content in a view model: a Compose-observable map of per-key load
 * states, plus the selected games filter and a visibility flag. getHero runs in viewModelScope. It
 * first stores a loading entry under the key, then calls the config use case. If the result is a
 * success with a non-null list, it runs campaign tracking over that list and waits for it to
 * finish. It then replaces the entry with the final result, success or failure.
 */
package app.hero2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.CampaignTracker
import app.content.model.UserSession
import app.hero.HeroItem
import games.GamesFilter
import app.hero.usecase.GetHeroConfigUseCase
import app.domain.grid.FormPreset as PostId
import app.repository.AppError
import campaign.usecase.GetCampaignUseCase
import com.google.android.gms.common.api.m
import kotlinx.coroutines.launch

class HeroViewModel(
    private val heroConfigUseCase: GetHeroConfigUseCase,
    private val campaignUseCase: GetCampaignUseCase,
    val session: UserSession
) : ViewModel() {

    /**
     * Keyed by the string that heroId.m() returns, so several heroes can be loading or loaded at
     * the same time.
     */
    val heroStates = mutableStateMapOf<String, HeroUiState>()
    val selectedHero = mutableStateOf<GamesFilter?>(null)
    val isVisible = mutableStateOf(false)

    data class HeroUiState(
        val loading: Boolean = false,
        val hero: Async<AppError, List<HeroItem>> = Async.Success(null)
    )

    fun getHero(heroId: PostId){
        viewModelScope.launch {
            // 1) Mark loading
            heroStates[heroId.m()] = HeroUiState(loading = true)
            val hero = heroConfigUseCase()
            if (hero is Async.Success) {
                // A Success that holds a null list skips tracking but is still stored as the final
                // result.
                hero.value?.let { heros ->
                    val campaign = launch {
                        // Tracking gets the child coroutine's scope, so anything it launches there
                        // is also awaited by the join below.
                        CampaignTracker.track(
                            getCampaignUseCase = campaignUseCase,
                            session = session,
                            scope = this,
                            data = heros
                        )
                    }
                    // Waiting here means the loading entry stays in place until tracking ends, and
                    // the final state is written only after that.
                    campaign.join()
                }
            }

            // The stored hero is the raw use-case result, so errors reach the UI through Async
            // rather than being thrown.
            heroStates[heroId.m()] = HeroUiState(
                loading = false,
                hero = hero
            )
        }
    }
}
