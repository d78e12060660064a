package app.stadium.model

import app.content.model.Image

/** A service of the venue and the page it links to. */
data class Service(
    val image: Image,
    val title: String,
    val page: PageLink
)
