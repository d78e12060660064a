package app.config

/**
 * Image, colour and sponsor fields are required even when left unused.
 */
data class SplashScreenConfig(
    val hasClaim: Boolean,
    val colorBackground: String,
    val claim: String,
    val splashVariant: SplashVariant,
    val splashImage: String,
    val shieldImage: String,
    val hasPill: Boolean,
    val hasShield: Boolean,
    val hasSponsors: Boolean,
    val sponsorList: List<String>
)
