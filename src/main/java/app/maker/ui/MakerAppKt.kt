/*
 * Builds the root Compose UI of the maker app. MakerApp shows a splash while the view model starts
 * a session and applies the app language. Depending on three collected flags, it then shows an
 * update screen or a retry screen. Once the user continues past the update screen, it starts
 * push-token, notification-permission and OAuth handling and hands off to InitMakerApp.
 * InitMakerApp wraps the main content in MakerTheme and a scaffold and, for preview deep links,
 * adds a page or news preview alongside it. Both functions share the snackbar host, navController
 * and loginManager, and several paths write the same push-enabled setting through the view model.
 */
package app.maker.ui

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.firebase.messaging.FirebaseMessaging
import com.weldaria.maker.R
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.config.Config as AppConfig
import app.config.SplashScreenConfig
import app.config.toSplashScreenConfig
import app.di.AppComponent
import app.di.BaseApplication
import app.splash.ShowSplashBackground
import deeplink.DeepLink
import tracking.Destination
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import app.module.common.LifecycleEffect
import app.logging.AppLogger as Logger
import app.login.LoginManager
import marketing.MarketingCloud
import app.preview.PreviewAppDrawer
import app.preview.PreviewAppScreen
import app.navigation.PreviewArgs
import app.remoteconfig.FirebaseRemoteConfigRepository
import retry.PreviewAppUpdate
import app.theme.MakerTheme
import update.AppUpdateScreen

/**
 * Composes the themed main screen from an appConfig that is already loaded; MakerApp calls it only
 * after the session is ready and passes viewModel.isAppReady as isReady. navController defaults to
 * a remembered controller, so a caller that passes none still gets one that survives
 * recomposition.
 */
@Composable
internal fun InitMakerApp(
    remoteConfig: FirebaseRemoteConfigRepository,
    analytics: AnalyticsTracker,
    marketingCloud: MarketingCloud,
    appConfig: AppConfig,
    navController: NavHostController = rememberNavController(),
    isPreview: Boolean,
    onShowPreviewChange: (Boolean) -> Unit,
    deepLink: DeepLink? = null,
    loginManager: LoginManager,
    onFinish: () -> Unit,
    savedState: Bundle?,
    isReady: MutableStateFlow<Boolean>,
) {
    // remember has no key, so the theme mode is read once; later changes to appConfig.theme do
    // not recolour this tree.
    val themeMode by remember { mutableStateOf(appConfig.theme) }
    // One host state is remembered and passed to both the main content and the preview screens, so
    // snackbars from either go to the same host.
    val snackBarHostState = remember { SnackbarHostState() }

    MakerTheme(
        themeMode = themeMode,
        brandPalette = appConfig.brandPrimary,
        brandSecondary = appConfig.brandSecondary,
        accentPalette = appConfig.brandTertiary,
        brandNeutral = appConfig.brandNeutral,
        brandCorners = appConfig.brandCorners,
        brandShadows = appConfig.brandShadows,
        brandIconSet = appConfig.brandIconSet,
        themeColors = appConfig.color ?: app.ui.colors.ThemeColors(null, null, null, null)
    ) {
        InitAppScaffold (
            snackbarHostState = snackBarHostState,
        ) {
            // InitMakerAppContent returns a function, and the trailing () calls it at once, so its
            // UI is emitted inside the scaffold's content.
            InitMakerAppContent(
                analytics = analytics,
                marketingCloud = marketingCloud,
                snackBarHostState = snackBarHostState,
                appConfig = appConfig,
                navController = navController,
                deepLink = deepLink,
                loginManager = loginManager,
                onFinish = onFinish,
                savedState = savedState,
                isReady = isReady
            )()
        }
        // The is-check on the nullable parameter serves as the null check and smart-casts
        // deepLink. Previews appear only when isPreview is also true. Any kind other than PREVIEW,
        // and any target other than the page or news values, adds nothing.
        if (deepLink is DeepLink && isPreview) {
            when (deepLink.kind) {
                DeepLink.Kind.PREVIEW -> {
                    when (deepLink.target) {
                        DeepLink.Page.PAGE.value -> {
                            // pageId and hash are read from the link's params map; a missing key
                            // becomes null in PreviewArgs rather than failing here.
                            PreviewAppScreen(
                                telemetry = analytics,
                                params = PreviewArgs(deepLink.params["pageId"], deepLink.params["hash"]),
                                snackbarHostState = snackBarHostState,
                                loginManager = loginManager,
                                navController = navController,
                                onDismiss = { onShowPreviewChange(false) },
                                startService = onFinish
                            )
                        }

                        DeepLink.Page.NEWS.value -> {
                            val newsId = deepLink.newsId
                            val newsIndex = deepLink.newsIndex
                            // The news preview is only shown when both newsId and newsIndex are present
                            if (!newsId.isNullOrEmpty() && !newsIndex.isNullOrEmpty()) {
                                PreviewAppDrawer(
                                    onDismiss = {
                                        onShowPreviewChange(false)
                                    }
                                ) {
                                    // newsId and newsIndex are passed as title and subtitle. The
                                    // isNullOrEmpty checks above smart-cast them, so they go in as
                                    // non-null strings.
                                    InitMakerAppContent2(
                                        analytics = analytics,
                                        snackbarHostState = snackBarHostState,
                                        title = newsId,
                                        subtitle = newsIndex,
                                        loginManager = loginManager,
                                        navController = navController
                                    )
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Root composable driven by the view model's flows. Everything below is re-evaluated on
 * recomposition, so work that must run once sits in LaunchedEffect blocks with constant keys.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun MakerApp(
    telemetry: AnalyticsTracker,
    marketingCloud: MarketingCloud,
    loginManager: LoginManager,
    viewModel: MakerAppViewModel = hiltViewModel(),
    onChangeLanguage: () -> Unit,
    deepLink: DeepLink? = null,
    isPreview: Boolean,
    firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    onShowPreviewChange: (Boolean) -> Unit,
    startService: () -> Unit,
    savedState: Bundle?,
) {
    // pushInitialised gates the whole post-splash block and turns true only through the onContinue
    // given to AppUpdateScreen. splashVisible stops the splash drawing once set. trackerReady
    // turns true after the first answer to the notification dialog.
    val pushInitialised = remember { mutableStateOf(false) }
    val splashVisible = remember { mutableStateOf(false) }
    val trackerReady = remember { mutableStateOf(false) }

    // Runs after the system dialog closes. It sets trackerReady whether or not permission was
    // given, and stores the answer in loginManager.mutableSettingsOpen, which later decides
    // whether fetchGuest runs.
    val notificationPermissionState =
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { isGranted ->
            trackerReady.value = true
            loginManager.mutableSettingsOpen = isGranted
            Logger.debug("NOTIFICATIONS: setNotificationsState = $isGranted")
        }

    val context = LocalContext.current

    // The language code read here drives the splash request, the locale switch and the tracker's
    // lang key.
    val language = viewModel.language

    // These flows can hold null as well as true or false. The checks below compare against true
    // and false explicitly, so null matches neither locale branch and counts as not-false in the
    // update check.
    val firstLaunch = viewModel.guestUser.collectAsState()
    val appUpdate = viewModel.fanUser.collectAsState()
    val isReady = viewModel.loginState.collectAsState()

    // The constant key makes initSession run once when MakerApp enters composition; the retry
    // screen below calls it again on demand.
    LaunchedEffect(null) {
        viewModel.initSession(context)
    }

    // The server's splash, asked once at start; without an answer only the splash drawable shows.
    val splash by produceState<SplashScreenConfig?>(null) {
        // Only the repository call sits inside runCatching; if it throws, splash stays null and
        // only the bundled drawable is drawn.
        val component = (context.applicationContext as BaseApplication).generatedComponent() as AppComponent
        value = runCatching { component.splashRepository.getSplash(language.code) }.getOrNull()?.toSplashScreenConfig()
    }

        // The splash images are drawn only until one of the update branches below sets
        // splashVisible to true.
        if( !splashVisible.value ) {
            AsyncImage(
                model = R.drawable.splash,
                contentDescription = "splash",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            splash?.let { ShowSplashBackground(it.splashVariant, it.splashImage, it, it.colorBackground) }
        }


    when {
        // firstLaunch false forces Spanish when the device default is another language, then calls
        // onChangeLanguage. For example, a default of en sets Locale.setDefault and the resource
        // configuration to es. In both branches, the tracker's lang key takes language.code from
        // the view model, not the locale set here.
        firstLaunch.value == false -> {

            // On the first launch the app language is forced to Spanish
            if (Locale.getDefault().language != "es") {
                val localContext = LocalContext.current
                val locale = Locale("es")
                val config = Configuration(localContext.resources.configuration)
                localContext.createConfigurationContext(localContext.resources.configuration)
                Locale.setDefault(locale)
                config.setLocale(locale)
                // updateConfiguration rewrites the configuration of the resources taken from
                // LocalContext, so later string lookups through those resources use the new
                // locale.
                localContext.resources.updateConfiguration(
                    config,
                    localContext.resources.displayMetrics
                )
                onChangeLanguage()
            }
            telemetry.contentKeys.lang = language.code

        }

        // firstLaunch true applies the view model's language code on every recomposition of this
        // branch; null skips both branches.
        firstLaunch.value == true -> {
            val localContext = LocalContext.current
            val locale = Locale(language.code)
            val config = Configuration(localContext.resources.configuration)
            localContext.createConfigurationContext(localContext.resources.configuration)
            Locale.setDefault(locale)
            config.setLocale(locale)
            localContext.resources.updateConfiguration(
                config,
                localContext.resources.displayMetrics
            )
            telemetry.contentKeys.lang = language.code
        }
    }

    // If appUpdate, firstLaunch and isReady are each true or null, the first branch runs, but only
    // appUpdate equal to true shows the update screen. If any of them is false, PreviewAppUpdate
    // shows and its action reruns initSession. Example: appUpdate true, firstLaunch null and
    // isReady true show AppUpdateScreen; isReady false shows the retry screen.
    if (appUpdate.value != false && firstLaunch.value != false && isReady.value != false) {
        if (appUpdate.value == true) {
            // splashVisible is written during composition, so the splash stops drawing on the next
            // pass; the gate further down also requires this flag.
            splashVisible.value = true
            // Unlike InitMakerApp, this theme reads appConfig.theme directly instead of through
            // remembered state.
            val appConfig = viewModel.session.appConfig
            MakerTheme(
                themeMode = appConfig.theme,
                brandPalette = appConfig.brandPrimary,
                brandSecondary = appConfig.brandSecondary,
                accentPalette = appConfig.brandTertiary,
                brandNeutral = appConfig.brandNeutral,
                brandCorners = appConfig.brandCorners,
                brandShadows = appConfig.brandShadows,
                brandIconSet = appConfig.brandIconSet,
                themeColors = appConfig.color ?: app.ui.colors.ThemeColors(null, null, null, null)
            ) {
                // The lambda is remembered so AppUpdateScreen gets the same instance on each
                // recomposition; calling it sets pushInitialised and opens the main flow below.
                val onContinue = remember { { pushInitialised.value = true } }
                AppUpdateScreen(onContinue = onContinue)
            }
        }
    } else {
        splashVisible.value = true
        PreviewAppUpdate {
            viewModel.initSession(context)
        }
    }

    // The splash screen event is sent once, with empty strings passed to build and null as the
    // second argument.
    LaunchedEffect(Unit) {
        telemetry.track(
            AnalyticsEventBuilder(Destination.SPLASH).build("", ""),
            null
        )
    }

    if(pushInitialised.value) {
        when {
            // The main flow needs firstLaunch and isReady to be true, not just non-false, plus
            // splashVisible; any other combination composes nothing here.
            firstLaunch.value == true && splashVisible.value && isReady.value == true -> {
                val appConfig = viewModel.session.appConfig

                // The token request starts once. The success listener passes the token to onToken
                // even when it is null, sends it to the push handler only when it is non-null, and
                // always ends with onTokenReady.
                if (appConfig.firebaseNotificationEnabled || appConfig.usePushologies) {
                    LaunchedEffect(true) {
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            viewModel.onToken(token)
                            if (token != null) {
                                viewModel.pushTokenHandler.sendPushToken(token)
                            }
                            viewModel.onTokenReady()
                        }
                    }
                }

                // The negated part reduces to firebaseNotificationEnabled true with
                // notificationEnabled and usePushologies both false. So InitMakerApp waits for
                // trackerReady only in that Firebase-only setup. For example, notificationEnabled
                // false, usePushologies false and Firebase true compose nothing until the dialog
                // answers, while notificationEnabled true composes at once.
                if (trackerReady.value || !(!appConfig.notificationEnabled && !appConfig.usePushologies && (appConfig.firebaseNotificationEnabled || appConfig.notificationEnabled))) {
                    Logger.debug("USERVERSIONREMOTE: config -> loginManager ${loginManager.isUserLoggedChecked}")
                    InitMakerApp(
                        remoteConfig = firebaseRemoteConfig,
                        analytics = telemetry,
                        marketingCloud = marketingCloud,
                        appConfig = viewModel.session.appConfig,
                        isPreview = isPreview,
                        onShowPreviewChange = onShowPreviewChange,
                        deepLink = deepLink,
                        loginManager = loginManager,
                        onFinish = startService,
                        savedState = savedState,
                        isReady = viewModel.isAppReady
                    )
                }

                when {
                    // Only one branch runs. notificationEnabled wins; otherwise a config with
                    // neither Firebase nor Pushologies does nothing, and any other config requests
                    // the permission directly.
                    appConfig.notificationEnabled -> {
                        LaunchedEffect(Unit) {
                            marketingCloud.initialize(viewModel.session, telemetry, context)
                            val systemToken = viewModel.notificationsEnabled()
                            val setPushNotificationsEnabled: (Boolean) -> Unit =
                                { enabled ->
                                    viewModel.setPushNotificationsEnabled(context, enabled)
                                }
                            val onDismissNotifications: () -> Unit = {
                                notificationPermissionState.launchPermissionRequest()
                            }
                            val session = viewModel.session
                            var granted = false

                            // POST_NOTIFICATIONS is a runtime permission from Android 13
                            // (TIRAMISU). There the accompanist state decides; older versions ask
                            // marketingCloud.hasPermission. On Android 13+ without the permission,
                            // marketingCloud.requestPermission is followed by the system dialog,
                            // whose answer reaches the callback above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!notificationPermissionState.status.isGranted) {
                                    marketingCloud.requestPermission(
                                        context,
                                        telemetry,
                                        session,
                                        setPushNotificationsEnabled,
                                        systemToken
                                    )
                                    onDismissNotifications()
                                } else {
                                    marketingCloud.requestPermissionGranted(
                                        context,
                                        telemetry,
                                        session,
                                        setPushNotificationsEnabled,
                                        systemToken
                                    )
                                    // granted is set only on the already-granted paths; after a
                                    // requestPermission call it stays false, because the dialog's
                                    // answer arrives later.
                                    granted = true
                                }
                            } else if (!marketingCloud.hasPermission(context)) {
                                marketingCloud.requestPermission(
                                    context,
                                    telemetry,
                                    session,
                                    setPushNotificationsEnabled,
                                    systemToken
                                )
                            } else {
                                marketingCloud.requestPermissionGranted(
                                    context,
                                    telemetry,
                                    session,
                                    setPushNotificationsEnabled,
                                    systemToken
                                )
                                granted = true
                            }

                            // The local result is written to the view model only when loginManager
                            // reports its user check as done.
                            if (loginManager.isUserLoggedChecked) {
                                viewModel.setPushNotificationsEnabled(context, granted)
                            }
                        }
                    }

                    !appConfig.firebaseNotificationEnabled && !appConfig.usePushologies -> Unit
                    else -> {
                        // launchPermissionRequest returns without waiting for the dialog, so
                        // granted holds the permission state at launch time; the user's answer
                        // later reaches the callback above.
                        LaunchedEffect(Unit) {
                            notificationPermissionState.launchPermissionRequest()
                            val granted = marketingCloud.hasPermission(context)
                            viewModel.setPushNotificationsEnabled(context, granted)
                        }

                        // mutableSettingsOpen holds the last dialog answer, so fetchGuest runs
                        // only while that value is false.
                        if (!loginManager.mutableSettingsOpen) {
                            LaunchedEffect(Unit) {
                                viewModel.fetchGuest()
                            }
                        }
                    }
                }

                if (deepLink != null) {
                    when (deepLink.kind) {
                        DeepLink.Kind.OAUTH -> {
                            Logger.debug("MainActivity MakerApp ${deepLink.kind}")
                            // Keying on the path reruns the effect when a different OAuth path
                            // arrives; the login state flag is set to true before onOAuth receives
                            // the path and params.
                            LaunchedEffect(deepLink.path) {
                                val path = deepLink.path
                                viewModel.appState.mutableLoginState.value = true
                                viewModel.onOAuth(path, deepLink.params)
                            }
                        }

                        else -> Unit
                    }
                }

                // Builds a text summary of the guest and fan ids for saveUserInfo. Missing guest
                // fields print as null through the string templates, while a missing fan id or
                // prospectId prints as a dash.
                val guest = viewModel.session.guest
                val guestId = guest?.guestUuid
                val makerId = guest?.userId
                val isFirstTime = viewModel.appState.isFirstTime
                val majorVersion = guest?.major
                val minorVersion = viewModel.session.guest?.minor
                val fan = viewModel.session.fan
                val fanId = fan?.id ?: "-"
                val prospectId = viewModel.session.prospectId ?: "-"
                var userInfo = """
                -------------------- GUEST -------------------
                guestID: $guestId
                makerID: $makerId
                isFirstTime: $isFirstTime
                majorVersion: $majorVersion
                minorVersion: $minorVersion
                -------------------- FAN -------------------
                fanID: $fanId
                prospectId: $prospectId
                ---------------------------------------------
                
         """.trimIndent()
                var sdkState = ""
                // Hands the user summary together with the Marketing Cloud SDK state to the view model
                SFMCSdk.requestSdk { sdk ->
                    sdkState = sdk.getSdkState().toString()
                    userInfo += sdkState
                    viewModel.saveUserInfo(context, userInfo)
                }
            }

            else -> Unit
        }
    }



    // On every ON_RESUME, viewModel.onResume runs first. The permission is then re-read and
    // reported again, so a change made in system settings while the app was paused reaches
    // Marketing Cloud and the view model.
    LifecycleEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
            val session = viewModel.session
            if (session.appConfig.notificationEnabled && isReady.value == true) {
                val systemToken = viewModel.notificationsEnabled()
                // Uses the same version split as the first-run check: the accompanist state on
                // Android 13+, marketingCloud.hasPermission below that.
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionState.status.isGranted
                } else {
                    marketingCloud.hasPermission(context)
                }
                if (granted) {
                    marketingCloud.requestPermissionGranted(
                        context,
                        viewModel.analytics,
                        session,
                        { enabled -> viewModel.setPushNotificationsEnabled(context, enabled) },
                        systemToken
                    )
                } else {
                    marketingCloud.requestPermission(
                        context,
                        viewModel.analytics,
                        session,
                        { enabled -> viewModel.setPushNotificationsEnabled(context, enabled) },
                        systemToken
                    )
                }
            } else {
                val appConfig = session.appConfig
                // && binds tighter than ||, so firebaseNotificationEnabled alone is enough here,
                // while usePushologies counts only when isReady is true. For example, Firebase
                // false, Pushologies true and isReady null skip the update.
                if (appConfig.firebaseNotificationEnabled || appConfig.usePushologies && isReady.value == true) {
                    viewModel.setPushNotificationsEnabled(context, marketingCloud.hasPermission(context))
                }
            }
        }
    }
}
