package app.content

import app.async.Async
import app.content.model.Gallery
import app.content.model.UserSession
import app.content.model.Video
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import news.News

/**
 * Loads the campaigns that content runs under: for each item that names a campaign, the campaign
 * as it runs in the user's region, all at once in the caller's scope. Videos and galleries take
 * the campaign's sponsors; an item whose campaign fails to load keeps what it had.
 */
object CampaignTracker {

    /** [data] is one item, a list of items, or a campaign id. */
    suspend fun track(getCampaignUseCase: GetCampaignUseCase, session: UserSession, scope: CoroutineScope, data: Any?) {
        val items = (data as? Iterable<*>)?.toList() ?: listOf(data)
        items.map { item ->
            scope.async {
                val id = campaignOf(item)
                val campaign = if (id.isNullOrEmpty()) null else getCampaignUseCase.getCampaign(id, session.region)
                if (campaign is Async.Success) {
                    if (item is Video) item.sponsors = campaign.value.sponsors
                    if (item is Gallery) item.sponsors = campaign.value.sponsors
                    if (item is News) item.sponsor = campaign.value.sponsors
                }
                Unit
            }
        }.awaitAll()
    }

    private fun campaignOf(item: Any?): String? = when (item) {
        is String -> item
        is Video -> item.campaign
        is Gallery -> item.campaign
        is News -> item.campaign
        else -> null
    }
}
