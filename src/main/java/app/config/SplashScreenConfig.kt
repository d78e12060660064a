/*
 * Splash screen settings, flattened from the server DTO by toSplashScreenConfig, which turns
 * nullable DTO fields into plain values.
 */
package app.config

import com.weldaria.maker.repositories.remote.dto.splash.SplashDto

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

/** The server's splash: an unknown variant draws as DEFAULT, the sponsors give their logos. */
fun SplashDto.toSplashScreenConfig(): SplashScreenConfig = with(splash.app_splash_screen) {
    /**
     * Null flags become false, and missing texts or image urls become empty strings. Sponsors
     * without an image url are dropped, so sponsorList can be shorter than the sponsor list while
     * hasSponsors stays true.
     */
    SplashScreenConfig(
        hasClaim = hasClaim == true,
        colorBackground = colorBackground.orEmpty(),
        claim = claim.orEmpty(),
        splashVariant = SplashVariant.entries.firstOrNull { it.key == variantBackground } ?: SplashVariant.DEFAULT,
        splashImage = imageBackground?.url.orEmpty(),
        shieldImage = imageShield?.url.orEmpty(),
        hasPill = hasShieldPill == true,
        hasShield = hasShield == true,
        hasSponsors = sponsors.isNotEmpty(),
        sponsorList = sponsors.mapNotNull { it.image?.url }
    )
}
