/*
 * Loads banner content for grid modules and keeps one observable BannerState per module key for
 * the screen to read. getBannerCoroutine first stores a loading state, then replaces it with the
 * result of GetBanner. hasSessionName exposes the session's name check used for user-type
 * filtering. The companion's trackBanner builds an impression or click action string from the
 * banner and sends it to the analytics tracker.
 */
package app.banner

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.banner.model.BannerModel
import app.domain.grid.FormPreset as ModulePreset
import app.repository.AppError
import app.async.Async as Result
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.Normalizer
import javax.inject.Inject

/** Fetches banner content per module and tracks impressions and clicks. */
@HiltViewModel
class BannerViewModel @Inject constructor(
    private val session: app.content.model.UserSession,
    private val getBanner: app.banner.domain.GetBanner,
) : ViewModel() {
    /**
     * A snapshot state map, so composables reading an entry recompose when it is replaced.
     */
    val bannerStates = mutableStateMapOf<String, app.banner.BannerViewModel.BannerState>()

    /** Whether the account has a non-empty name; null without account details or name. */
    fun hasSessionName(): Boolean? {
        val details = session.accountDetails
        val name = details?.name
        // Returns true for a non-empty name and false for an empty one.
        return name?.isNotEmpty()
    }

    /** Loads the banner for [type] and stores it under the module's state key. */
    suspend fun getBannerCoroutine(type: ModulePreset, key: String) {
        val stateKey = com.google.android.gms.common.api.l_2.m(type)
        // The map key is derived from the preset, while getBanner receives the separate key
        // argument.
        bannerStates[stateKey] = BannerState(loading = true)
        bannerStates[stateKey] = BannerState(banner = getBanner(key))
    }

    /**
     * The default banner value is Success(null), meaning "no banner yet".
     */
    data class BannerState(
        val loading: Boolean = false,
        val banner: Result<AppError, BannerModel?> = Result.Success(null),
    )

    companion object {

        private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        private fun String.unaccent(): String {
            // The string is NFD-normalised, has spaces, hyphens and underscores removed, and is
            // lowercased; combining marks are then stripped. For example, "Été Promo-2" becomes
            // "etepromo2".
            var temp = Normalizer.normalize(Normalizer.normalize(this, Normalizer.Form.NFD).replace(" ", "").replace("-", "").replace("_", "").lowercase(), Normalizer.Form.NFD)
            return REGEX_UNACCENT.replace(temp, "")
        }

        fun trackBanner(telemetry: AnalyticsTracker, screenName: String, data: BannerModel, isClick: Boolean) {
            val name = if (data.name.isNotEmpty()) data.name.unaccent() else "n/a"
            // A click gives "click-etepromo2-<linkUrl or n/a>"; an impression gives
            // "impression-etepromo2"; an empty name gives "n/a".
            val actionMasked = if (isClick) "click-$name-${data.linkUrl.ifEmpty { "n/a" }}" else "impression-$name"
            val dest = Destination.BANNER
            val eventData = EventDescriptor(dest, "banner", actionMasked).toEventData()
            telemetry.track(
                hierarchy = AnalyticsEventBuilder(dest).build(screenName, ""),
                content = eventData,
            )
        }
    }
}
