package news.detail

import app.async.Async
import app.repository.AppError
import campaigns.Campaign

/** What loading a news item's campaign reports to the screen. */
object CampaignDataContract {
    sealed class CampaignUpdate {
        /** The campaign was fetched, or its fetch failed. */
        data class CampaignUpdated(val campaign: Async<AppError, Campaign>) : CampaignUpdate()

        /** The campaign asks for a custom event to be tracked (its paywall was shown). */
        data object TrackCustomEvent : CampaignUpdate()
    }
}
