package campaigns

import app.content.model.Image
import app.content.model.Sponsor

/** A campaign the content server runs on content in some countries, with the sponsors it shows. */
data class Campaign(
    val id: String,
    val name: String,
    val title: String,
    val image: Image?,
    val url: String,
    val sponsors: List<Sponsor>,
)
