package app.stadium.model

import app.content.model.Image

/** The venue page's ticket call to action and the app page its button opens. */
data class Ticket(
    val image: Image?,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val appPage: PageLink
)
