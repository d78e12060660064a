package app.content.model

import app.config.Config
import app.config.ReactionsConfig
import app.database.entities.ExternalIdentitiesEntity
import app.model.product.Products
import app.ui.colors.ThemeColors
import com.google.android.recaptcha.RecaptchaClient
import user.GuestUser
import java.util.Locale

/**
 * What the running app knows of its session: the configuration the content server sent, the
 * products it enables, and the signed-in account or guest. One instance lives for the whole
 * process; the start-up steps and the login flows fill it in.
 */
class UserSession {

    /** The app configuration, loaded at start before any screen reads it. */
    lateinit var config: Config
    val appConfig: Config get() = config

    /** The colour overrides of the configuration. */
    val colors: ThemeColors? get() = if (::config.isInitialized) config.color else null

    var products: Products? = null

    /** The signed-in account, null for a guest. */
    var accountDetails: AccountDetails? = null
    var accountSettings: AccountSettings? = null
    val account: AccountDetails? get() = accountDetails

    /** The guest user the app created when no one is signed in. */
    var guestUser: GuestUser? = null
    /** The guest as stored on this device (ids and accepted policy version), set by the login setup. */
    var guest: ExternalIdentitiesEntity? = null

    /** The signed-in fan's profile, null for a guest. */
    val fan: AccountSettings? get() = accountSettings
    val fanUser: AccountSettings? get() = fan
    /** The prospect id the consents of a not yet registered fan were stored under. */
    var prospectId: String? = null
    /** The ticket stored on the device for this session, if any. */
    var localTicket: localticket.LocalTicket? = null

    /** The recaptcha client made at start; forms are sent only with one. */
    var recaptchaClient: RecaptchaClient? = null

    /** The id the app's local log file is kept under (the guest's id), as support asks for it. */
    val logInfo: LogInfo? get() = guestUser?.uuid?.takeIf { it.isNotEmpty() }?.let { LogInfo(it) }

    class LogInfo(val logId: String)

    /** The predictions game as the products enable it; null until the products are loaded. */
    val predictionsConfig: PredictionsConfig? get() = products?.let { PredictionsConfig(it.predictorEnabled) }

    class PredictionsConfig(val myPredictionsEnabled: Boolean)

    /** The current user: the signed-in account, else the guest. */
    val user: SessionUser
        get() = SessionUser(accountDetails, guestUser, if (::config.isInitialized) config.brandingDefaultId else null)

    val userInfo: SessionUser get() = user

    /** The device's region, which campaigns and consents are chosen by. */
    val region: String get() = Locale.getDefault().country
    val countryCode: String get() = Locale.getDefault().country

    /** The settings the screens check, read live from the configuration and the account. */
    val settings: Settings get() = Settings()

    inner class Settings {
        val brandingId: String? get() = config.brandingDefaultId
        val reactions: ReactionsConfig get() = config.reactionsConfig
        val oneTrustEnabled: Boolean get() = config.useOneTrust
        val oneTrustDomainId: String get() = config.oneTrustAppId
        val isGuestSession: Boolean get() = accountDetails == null
    }
}
