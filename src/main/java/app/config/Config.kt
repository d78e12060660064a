package app.config

import app.content.model.Image
import app.theme.ThemeMode
import app.ui.colors.ThemeColors
import app.brand.BrandIconSet
import app.brand.corners.BrandCorners
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary
import app.brand.shadows.BrandShadows

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * property, including the var ones. Changing theme, a brand field, a mock-page field or
 * androidIsZigActive after an instance is stored in a hashed collection changes its hash and can
 * strand it there. toString renders every value, keys and tokens included. Each instance built
 * without logSystemVisibleVersion gets its own new list, since the default is evaluated per call.
 */
data class Config(
    var theme: ThemeMode,
    val navBarVariant: String?,
    val subscriptionKey: String,
    val genericSubscriptionKey: String,
    val teamLogo: String?,
    val xTenantAppKey: String,
    val loginImage: String?,
    val loginMessage: String?,
    val hasMessageLogin: Boolean = false,
    val moreScreenConfig: MoreScreenConfig,
    val color: ThemeColors?,
    val tealiumDatasource: String,
    val tealiumDatalayerVersion: String,
    var brandLogo: Image,
    var brandLogoBlack: Image,
    var brandLogoWhite: Image,
    var brandPrimary: BrandPalette?,
    var brandSecondary: BrandSecondary?,
    var brandTertiary: AccentPalette?,
    var brandNeutral: BrandNeutral?,
    var brandingDefaultId: String?,
    var brandCorners: BrandCorners,
    var brandShadows: BrandShadows,
    var brandIconSet: BrandIconSet,
    val recaptchaKey: String,
    val useDruid: Boolean,
    val lltm: String,
    val legalPages: String,
    val segmentation: Segmentation,
    val mid: String,
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val notificationEnabled: Boolean,
    val useDsp: Boolean,
    val imageHeroFootball: Image,
    val accessibilityHeroFootball: String,
    val overlayHeroFootball: Boolean = false,
    val firebaseNotificationEnabled: Boolean,
    val useQuaviLor: Boolean,
    val loginType: String,
    val clubIdDranoLin: String,
    val clubUrlEnvironmentDranoLin: String,
    val tenantIdDranoLin: String,
    val tenantKeyDranoLin: String,
    val tenantSecretDranoLin: String,
    val reactionsConfig: ReactionsConfig,
    val sponsorsConfig: SponsorsConfig,
    val useOneTrust: Boolean,
    val oneTrustAppId: String,
    val clientId: String? = null,
    val redirectUrl: String? = null,
    val activeWSC: Boolean,
    var logSystemVisibleVersion: List<String> = mutableListOf(),
    val ralriVelConfig: RalriVelConfig,
    var androidMockPageType: String = "",
    var androidMockPageValue: String = "",
    var androidMockPageVersion: String = "",
    val unitsCurrency: String,
    val ticketing: TicketingConfig,
    val onboardingActive: Boolean,
    val usePushologies: Boolean,
    val sportType: String,
    val zigBaseUrl: String,
    val zigSlugStore: String,
    val zigIntegrationToken: String,
    val zigPurchasePageBaseUrl: String,
    var androidIsZigActive: Boolean = false,
    val webSiteUrl: String,
    val exclusiveContent: ExclusiveContent = ExclusiveContent(false),
    val exclusiveMessage: ExclusiveMessage = ExclusiveMessage("", ""),
    /** The food and beverage ordering service; the More menu offers it only when all of it is set. */
    val foodAndBeverageEnabled: Boolean = false,
    val foodAndBeverageBaseUrl: String = "",
    val foodAndBeverageApiKey: String = "",
    val foodAndBeverageClientId: String = "",
    val foodAndBeverageVenueId: String = "",
    /** Whether the More menu offers the ads consent preferences of the consent SDK. */
    val otAdsConsentsEnabled: Boolean = false,
) {
    /** Whether the configured theme is the dark one. */
    val isDarkTheme: Boolean get() = theme == ThemeMode.DARK

    /** Stories (the moments widget) show where content is tagged for them: activeWSC. */
    val storiesEnabled: Boolean get() = activeWSC

    /** The match summary invites guests to sign in when the login message is on. */
    val showLoginBanner: Boolean get() = hasMessageLogin
    /** The app's own look (theme, brand palettes, corners, shadows, icons and colours), as screens read it. */
    val style: Config get() = this
    val themeMode: ThemeMode get() = theme
    val colors: ThemeColors? get() = color
}
