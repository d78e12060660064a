package app.stadium.model

/** The venue's map: shown when [enabled], at [url], or embedded through [iframe]. */
data class WebsiteLink(
    val enabled: Boolean,
    val url: String,
    val iframe: String
)
