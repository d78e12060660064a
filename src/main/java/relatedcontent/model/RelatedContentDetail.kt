package relatedcontent.model

import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.Sponsor

/**
 * What a related-content card shows of one piece of content. [startDate]..[endDate] is its live
 * window (ISO-8601, empty when it has none).
 */
data class RelatedContentDetail(
    val id: String,
    val title: String,
    val excerpt: String,
    val slug: String,
    val exclusiveContent: Boolean,
    val image: Image,
    val category: CategoryModel,
    val imageCount: Int,
    val date: String,
    val code: String,
    val source: String,
    val isStreaming: Boolean,
    val campaign: String?,
    var sponsors: List<Sponsor>?,
    val isHighlight: Boolean,
    val startDate: String,
    val endDate: String,
)
