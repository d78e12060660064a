package banner

/**
 * A banner as the content server describes it: its title and link target, where it is placed, one
 * image per format, the dates it shows between and the audience it is restricted to.
 */
data class BannerModel(
    val id: String,
    val title: String,
    val urlTarget: String,
    val target: String,
    val placement: String,
    val bannerFormats: List<BannerFormatModel>,
    val eventStard: String,
    val eventEnd: String,
    val audienceRestriction: String,
)
