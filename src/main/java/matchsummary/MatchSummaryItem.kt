/*
 * Makes a SearchElement from id, image and index plus its own title and subtitle; other base
 * fields are empty or false.
 */
package matchsummary

import app.content.model.CategoryModel
import app.content.model.Image
import search.SearchElement

class MatchSummaryItem(id: String, image: Image, override val title: String, val subtitle: String, content: String, index: Int): SearchElement(
    id,
    image,
    "",
    CategoryModel("", "", ""),
    "",
    false,
    index,
    ""
)
