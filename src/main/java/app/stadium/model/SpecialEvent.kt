package app.stadium.model

import app.content.model.Image

/** A special event at the venue on [date] and the page it links to. */
data class SpecialEvent(
    val image: Image,
    val title: String,
    val description: String,
    val date: String,
    val page: PageLink
)
