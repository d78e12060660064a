package com.weldaria.maker.core

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.content.model.UserSession
import app.di.BaseActivity
import app.di.PushologiesObserver
import app.links.HandlerLinks
import app.login.LoginManager
import app.maker.ui.MakerApp as MakerAppContent
import app.remoteconfig.FirebaseRemoteConfigRepository
import com.weldaria.maker.common.components.audioplayer.PlayBackService
import deeplink.DeepLink
import kotlinx.coroutines.launch
import marketing.MarketingCloud

/**
 * The launcher activity. Its fields are filled by ViewModelKeyModule.injectMainActivity as soon as
 * the context is available; onCreate then shows MakerApp with the link the activity was opened
 * with, and follows the push links the application receives.
 */
class MainActivity : BaseActivity() {

    lateinit var telemetry: AnalyticsTracker
    lateinit var session: UserSession
    internal lateinit var firebaseRemoteConfig: FirebaseRemoteConfigRepository
    lateinit var marketingCloud: MarketingCloud
    lateinit var loginManager: LoginManager

    @JvmField
    var handlerLinks: HandlerLinks? = null

    val deepLinkState = mutableStateOf<DeepLink?>(null)
    val showPreview = mutableStateOf(false)

    fun getHandlerLinks(): HandlerLinks? = handlerLinks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openLink(intent)
        setContent {
            MakerAppContent(
                telemetry = telemetry,
                marketingCloud = marketingCloud,
                loginManager = loginManager,
                onChangeLanguage = { recreate() },
                deepLink = deepLinkState.value,
                isPreview = showPreview.value,
                firebaseRemoteConfig = firebaseRemoteConfig,
                onShowPreviewChange = MainActivityValueSetter(this),
                startService = { startService(Intent(this, PlayBackService::class.java)) },
                savedState = savedInstanceState,
            )
        }
        lifecycleScope.launch { PushologiesObserver(application as MakerApp, this@MainActivity)() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /** A link in the intent replaces the current deep link and shows its preview. */
    private fun openLink(intent: Intent?) {
        val uri = intent?.data ?: return
        deepLinkState.value = DeepLink.from(uri)
        showPreview.value = true
    }

    companion object {
        /** Read by ActivityEventListener when the splash screen exits. */
        @JvmField
        var mainStabilityVersion: Int = 0
    }
}
