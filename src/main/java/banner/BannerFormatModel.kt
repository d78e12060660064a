package banner

import app.content.model.Image

/** One image of a banner, for one format. */
data class BannerFormatModel(val image: Image, val format: String)
