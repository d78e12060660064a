package app.stadium.model

/** A link from a venue page: to an app [page] or a [url], opened at [target], with its button text. */
data class PageLink(
    val type: String,
    val page: String,
    val url: String,
    val target: String,
    val buttonText: String
)
