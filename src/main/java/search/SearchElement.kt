package search

import app.content.model.CategoryModel
import app.content.model.Image

/**
 * One search result card: its image, title, category and date, whether it is exclusive, how many
 * results its group holds and the sponsor campaign shown over its image.
 */
open class SearchElement(
    val id: String,
    val image: Image,
    open val title: String,
    val category: CategoryModel,
    val date: String,
    val isExclusive: Boolean,
    val groupCount: Int,
    val sponsor: String?,
    val index: Int = 0
)
