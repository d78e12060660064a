/*
 * Loads the items for one slider preset and stores the outcome in the view model's cacheByKey map.
 * It first writes a loading state, then picks a source by the preset's media type. News, galleries
 * and videos come from the matching view-model helper, while custom sliders use the preset's own
 * players. Successful news, gallery and video results go to CampaignTracker before the state is
 * replaced, so the loading entry is overwritten only after tracking finishes. Media types outside
 * these four cases keep the loading state.
 */
package app.slider.cta

import app.repository.ErrorMapper
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.mappers2.AppMappers
import app.async.Async as Result
import app.async.ResultHandler
import app.format.logMessage
import app.content.CampaignTracker
import app.domain.grid.FormPreset
import app.logging.AppLogger
import media.MediaCategory

internal suspend fun CoroutineScope.getSliderData(viewModel: SliderViewModel, preset: FormPreset) {

    // Mark the slider as loading until its data has been fetched
    viewModel.cacheByKey[l_2.m(preset)] = SliderPresetState(isLoading = true)

    // Any category other than NEWS, GALLERY, VIDEO or CUSTOM falls to the empty branch, which
    // leaves the entry at isLoading = true.
    when(toMediaCategory(preset.mediaType)) {

        MediaCategory.NEWS -> {
            val key = l_2.m(preset)
            // enabled is compared with true, so both false and null take the filtered, unsorted
            // query, and only an explicit true uses getLatestNews.
            val result = if(preset.enabled == true) viewModel.latestNews.getLatestNews(preset)
            else viewModel.latestNews.getFilteredNewsNotSorted(preset)

            when(result) {
                is Result.Success -> {
                    // The tracking job is started and awaited at once, so this call suspends until
                    // tracking is done and the cache write below runs after it; scope = this hands
                    // the async block's own scope to the tracker.
                    async {
                        CampaignTracker.track(
                            session = viewModel.session,
                            getCampaignUseCase = viewModel.campaignUseCase,
                            scope = this,
                            data = result.value
                        )
                    }.await()
                }
                is Result.Failure -> {
                    val error = result.error
                }
            }
            // Success and Failure alike are stored, replacing the loading state under the same
            // key.
            viewModel.cacheByKey[key] = SliderPresetState(data = result)
        }

        MediaCategory.GALLERY -> {
            val key = l_2.m(preset)
            // Same enabled rule as news: only true calls invoke on latestGalleries.
            val result = if(preset.enabled == true) viewModel.latestGalleries.invoke(preset)
            else viewModel.latestGalleries.getFilteredGalleriesNotSorted(preset)

            when(result) {
                is Result.Success -> {
                    async {
                        CampaignTracker.track(
                            session = viewModel.session,
                            getCampaignUseCase = viewModel.campaignUseCase,
                            scope = this,
                            data = result.value
                        )
                    }.await()
                }
                is Result.Failure -> {
                    val error = result.error
                }
            }
            viewModel.cacheByKey[key] = SliderPresetState(data = result)
        }

        MediaCategory.VIDEO -> {
            val key = l_2.m(preset)
            // The same false second argument is passed to both video queries.
            val result = if(preset.enabled == true) viewModel.latestVideos.getLatestVideos(preset, false)
            else viewModel.latestVideos.getFilteredVideosNotSorted(preset, false)

            when(result) {
                is Result.Success -> {
                    async {
                        CampaignTracker.track(
                            session = viewModel.session,
                            getCampaignUseCase = viewModel.campaignUseCase,
                            scope = this,
                            data = result.value
                        )
                    }.await()
                }
                is Result.Failure -> {
                    val error = result.error
                }
            }
            viewModel.cacheByKey[key] = SliderPresetState(data = result)
        }

        MediaCategory.CUSTOM -> {
            val key = l_2.m(preset)
            // Custom sliders take their players straight from the preset
            val result = try {
                // Any Throwable raised while reading players becomes a Failure with a mapped error
                // instead of escaping the coroutine.
                Result.Success(preset.players)
            } catch (t: Throwable) {
                AppLogger.instance.d(t)
                Result.Failure(ErrorMapper.fromThrowable(t))
            }
            // ResultHandler receives the players on success, or the message built from the
            // described error on failure.
            ResultHandler.handle(
                when(result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.describe(result.error))
                }
            )
            // The Result itself, not the unwrapped players, is cached, as in the other branches.
            viewModel.cacheByKey[key] = SliderPresetState(data = result)
        }

        else -> {}
    }
}
