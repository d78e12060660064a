package app.content.model

import app.domain.grid.PageConfig

/**
 * A hero's call to action: [source] says what it opens ("page" opens [page], "url" opens [url]),
 * and [button] is the text of its button.
 */
data class HeroCtaItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val source: String,
    val image: Image,
    val url: String,
    val button: String,
    val page: PageConfig?,
)
