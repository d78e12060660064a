package app.di

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.analytics.UserAnalytics
import app.content.model.UserSession
import app.core.CoreModule
import app.di2.PlatformServices
import app.di2.PolymorphicAdaptersFactory
import app.di2.StabilityConfig
import app.di2.ValidationRules
import app.listener.EventListener
import app.login.LoginManager
import app.preferences.DataStorePreferences
import app.version.AppVersion
import com.squareup.moshi.Moshi
import com.weldaria.maker.core.MakerApp
import com.weldaria.maker.repositories.remote.api.DranoLinApi
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.api.MsUenoApi
import com.weldaria.maker.repositories.remote.api.MsUnidyApi
import config.RepositoryConfig
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import javax.inject.Provider
import keys.ContentKeys
import keys.TechnicalKeys
import keys.VideoKeys
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The application component: builds the app's singletons once (settings, Moshi, OkHttp, Retrofit
 * and its APIs, the repositories, use cases and session state) and hands them to the injectors and
 * to ViewModelFactoryModule through its providers. BaseApplication creates it from its modules.
 */
class AppComponent(
    val adaptersFactory: PolymorphicAdaptersFactory,
    val stabilityConfig: StabilityConfig,
    @JvmField val contextHolder: Context,
    val platformServices: PlatformServices,
    val validationRules: ValidationRules,
    @JvmField val coreModule: CoreModule,
) : BaseActivityInjector() {

    /** The content server's address and keys: system properties, so a run can point them at a local server. */
    val settings = Settings(
        baseUrl = System.getProperty("maker.server", "http://127.0.0.1:8089/"),
        subscriptionKey = System.getProperty("maker.subscriptionKey", ""),
    )

    class Settings(val baseUrl: String, val subscriptionKey: String)

    val repositoryConfig = RepositoryConfig(
        subscriptionKey = settings.subscriptionKey,
        genericSubscriptionKey = settings.subscriptionKey,
        xTenantAppKey = System.getProperty("maker.tenantAppKey", ""),
        clubIdDranoLin = System.getProperty("maker.dranoLin.clubId", ""),
        clubUrlEnvironmentDranoLin = System.getProperty("maker.dranoLin.environment", ""),
        tenantIdDranoLin = System.getProperty("maker.dranoLin.tenantId", ""),
        tenantKeyDranoLin = System.getProperty("maker.dranoLin.tenantKey", ""),
        tenantSecretDranoLin = System.getProperty("maker.dranoLin.tenantSecret", ""),
        authorizationHeader = System.getProperty("maker.authorization", ""),
    )

    val moshi: Moshi by lazy { PolymorphicAdaptersFactory.createAdapterFactory() }
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(settings.baseUrl).client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    val layoutApi: MsLayoutApi by lazy { retrofit.create(MsLayoutApi::class.java) }
    val masterApi: MsMasterApi by lazy { retrofit.create(MsMasterApi::class.java) }
    val footballApi: MsFootballApi by lazy { retrofit.create(MsFootballApi::class.java) }
    val rugbyApi: MsRugbyApi by lazy { retrofit.create(MsRugbyApi::class.java) }
    val miscellaneousApi: MsMiscellaneousApi by lazy { retrofit.create(MsMiscellaneousApi::class.java) }
    val contentApi: MsContentApi by lazy { retrofit.create(MsContentApi::class.java) }
    val assetsApi: MsAssetsApi by lazy { retrofit.create(MsAssetsApi::class.java) }
    val settingsApi: MsSettingsApi by lazy { retrofit.create(MsSettingsApi::class.java) }
    val stagingApi: MsStagingApi by lazy { retrofit.create(MsStagingApi::class.java) }
    val dspApi: MsDspApi by lazy { retrofit.create(MsDspApi::class.java) }
    val uenoApi: MsUenoApi by lazy { retrofit.create(MsUenoApi::class.java) }
    val unidyApi: MsUnidyApi by lazy { retrofit.create(MsUnidyApi::class.java) }
    val dranoLinApi: DranoLinApi by lazy { retrofit.create(DranoLinApi::class.java) }

    @JvmField val session: Provider<UserSession> = single { UserSession() }
    @JvmField val userSessionProvider: Provider<UserSession> = session
    @JvmField val loginManager: Provider<LoginManager> = single { LoginManager() }
    @JvmField val loginManagerProvider: Provider<LoginManager> = loginManager
    @JvmField val preferencesProvider: Provider<DataStorePreferences> = single { DataStorePreferences(contextHolder) }

    @JvmField val exoPlayer: Provider<ExoPlayer> = single { ExoPlayer.Builder(contextHolder).build() }
    @JvmField val mediaSession: Provider<MediaSession> = single { MediaSession.Builder(contextHolder, exoPlayer.get()).build() }

    init {
        coreModule.analyticsTracker.apply {
            contentKeys = ContentKeys()
            technicalKeys = TechnicalKeys(AppVersion.getVersionName(contextHolder as Application), "pro", "")
            videoKeys = VideoKeys()
            userUpdater = { UserAnalytics() }
        }
    }

    val analyticsTracker: AnalyticsTracker get() = coreModule.analyticsTracker

    override fun injectApplication(makerApp: MakerApp) = Unit

    /** The push listener: the application itself. */
    override fun getAuthDependency(): EventListener = contextHolder as MakerApp

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = SingletonHolder(this)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ReceiverComponentHolder(this)

    companion object {
        /** A provider that builds its value on first use and then returns that same value. */
        @JvmStatic
        fun <T : Any> single(create: Provider<T>): Provider<T> {
            val value = lazy { create.get() }
            return Provider { value.value }
        }

        @JvmStatic fun userSessionProviderOf(component: AppComponent) = component.userSessionProvider
        @JvmStatic fun loginManagerProviderOf(component: AppComponent) = component.loginManagerProvider
        @JvmStatic fun preferencesProviderOf(component: AppComponent) = component.preferencesProvider
        @JvmStatic fun storageModuleOf(component: AppComponent) = component.coreModule
        @JvmStatic fun contextModuleOf(component: AppComponent) = component.contextHolder
    }
}
