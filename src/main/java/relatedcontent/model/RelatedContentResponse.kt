package relatedcontent.model

import related.RelatedContentItem

/** One page of the content related to a document: [total] matches in all, [items] on this page. */
data class RelatedContentResponse(
    val total: Int,
    val items: List<RelatedContentItem>,
)
