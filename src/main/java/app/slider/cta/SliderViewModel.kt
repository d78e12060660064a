/*
 * Holds the content and campaign use cases and the user session a slider needs, plus observable
 * slider preset state keyed by string, in a ViewModel so they outlive configuration changes.
 */
package app.slider.cta

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.news.usecase.GetLatestNews
import app.video.domain.GetLatestVideos
import gallery.GetLatestGalleries
import campaign.usecase.GetCampaignUseCase
import app.content.model.UserSession
import ctaslider.GetCustomCollectionCtaSliderUseCase

class SliderViewModel(
    val getLatestNews: GetLatestNews,
    val getLatestVideos: GetLatestVideos,
    val getLatestGalleries: GetLatestGalleries,
    val getCustomCollectionCTASliderUseCase: GetCustomCollectionCtaSliderUseCase,
    val getCampaignUseCase: GetCampaignUseCase,
    val session: UserSession,
) : ViewModel() {
    /**
     * A Compose snapshot map, so composables that read an entry recompose when that key is added,
     * replaced or removed.
     */
    val cacheByKey = mutableStateMapOf<String, SliderPresetState>()

    // The use cases under the names the slider's loading job reads them by.
    val latestNews get() = getLatestNews
    val latestVideos get() = getLatestVideos
    val latestGalleries get() = getLatestGalleries
    val campaignUseCase get() = getCampaignUseCase
}
