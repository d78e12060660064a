package ads.model

/**
 * One in-house advert: a banner or a modal ([type] holds "banner" or "modal") shown at
 * [placement]'s position; a tap opens [url] in the app when [target] is "_self", outside otherwise.
 */
data class AdData(
    val id: String,
    val type: String,
    val target: String,
    val url: String,
    val placement: Placement,
    val banner: Banner,
    val dialog: Dialog,
) {
    data class Placement(val position: String)
    data class Image(val url: String)
    data class Banner(val images: List<Image>, val showClose: Boolean)
    data class Dialog(val imageUrl: String)
}
