package news

import app.content.block.ContentBlock
import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.Sponsor

/**
 * A news item: its text and image, when it was published ([date]), its category, and the content
 * blocks of its body. [type] says how lists show it.
 */
data class News(
    val id: String,
    val title: String,
    val subTitle: String,
    val exclusiveContent: Boolean,
    val mainCategory: CategoryModel,
    val image: Image,
    val date: String,
    val contentBlocks: List<ContentBlock>,
    val author: String,
    val campaign: String?,
    val isHighlight: Boolean,
    val type: NewsType,
    /** The news item's page on the web, which the detail screen shares. */
    val webUrl: String = "",
) {
    /** The sponsors of its campaign, once CampaignTracker has loaded them. */
    var sponsor: List<Sponsor>? = null
}
