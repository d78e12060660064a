package related

import relatedcontent.model.RelatedContentDetail

/**
 * A piece of content related to a page: its id, the kind of content it is ([type]: news, video,
 * gallery…), when it was published and the details a card shows.
 */
data class RelatedContentItem(
    val id: String,
    val type: String,
    val publishedAt: String,
    val detail: RelatedContentDetail
)
