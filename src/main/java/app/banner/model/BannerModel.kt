package app.banner.model

/** A promotional banner: its link, the dates it shows between, one image per format, and the audience it shows to. */
data class BannerModel(
    val id: String,
    val name: String,
    val linkUrl: String,
    val linkTitle: String,
    val startDate: String,
    val endDate: String,
    val formats: List<BannerFormat>,
    val userType: String,
)
