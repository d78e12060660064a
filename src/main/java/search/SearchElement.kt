package search

import app.content.model.CategoryModel
import app.content.model.Image

/**
 * One search result card: its image, title, category and date, whether it is exclusive, how many
 * results its group holds, the sponsor campaign shown over its image and its [kind] (the search's
 * type: "news", "gallery", "video"), which decides the detail it opens.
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
    val index: Int = 0,
    val kind: String = ""
)
