package app.stadium.model

import app.content.model.Image

/** A VIP service of the venue and the page it links to. */
data class VipService(
    val image: Image,
    val title: String,
    val description: String,
    val page: PageLink
)
