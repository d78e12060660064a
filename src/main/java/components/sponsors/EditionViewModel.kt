package components.sponsors

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.Sponsor
import app.content.model.UserSession
import campaign.usecase.GetCampaignUseCase

/**
 * Sponsors shown beside a content item: the sponsors of the item's campaign, as the campaign
 * runs in the user's region, kept per content id.
 */
class EditionViewModel(
    private val session: UserSession,
    private val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {

    /** Sponsors per content id; an id is absent until its campaign has loaded. */
    val sponsors = mutableStateMapOf<String, List<Sponsor>>()

    /** Loads [campaign] and stores its sponsors under the content [id]; a failed load stores nothing. */
    suspend fun EventText(campaign: String, id: String) {
        val result = getCampaignUseCase.getCampaign(campaign, session.region)
        if (result is Async.Success) {
            sponsors[id] = result.value.sponsors
        }
    }
}
