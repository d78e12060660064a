package app.banner.model

import app.content.model.Image

/** One image of a banner, for one format. */
data class BannerFormat(
    val format: String,
    val imageUrl: Image,
)
