/*
 * Sets up the SDK core for a client. It derives the API base URL, builds three coroutine scopes
 * over one shared SupervisorJob, and lazily fetches and caches the application configuration.
 * Construction registers a console logger bridge and starts loading the current profile in the
 * background. close() reverses this: it drops the token delegate, destroys the profile, cancels
 * every scope and destroys each registered session.
 */
package com.melmetix.common

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.BaseSession
import com.melmetix.engagementsdk.AnalyticsService
import com.melmetix.engagementsdk.MockAnalyticsService
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.CoreEpochTime
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.SDKLoggerBridge
import com.melmetix.utils.log
import com.melmetix.utils.registerLoggerBridge
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MelmeTixKotlin(
    clientId: String,
    val errorDelegate: ErrorDelegate? = null,
    originURL: String = "https://cf-blast.livelikecdn.com",
    val dataStoreDelegate: DataStoreDelegate = DataStoreDelegateKotlinImpl(),
    // By default the access token is kept in the data store
    internal var accessTokenDelegate: AccessTokenDelegate? = object : AccessTokenDelegate {
        /**
         * Reads the token straight from the data store, so the default delegate keeps no copy of
         * its own.
         */
        override fun getAccessToken(): String? {
            return dataStoreDelegate.getAccessToken()
        }

        override fun storeAccessToken(accessToken: String?) {
            // A null token is ignored, so whatever token was stored before stays in the data
            // store.
            accessToken?.let { dataStoreDelegate.setAccessToken(it) }
        }
    },
    userAgent: String = "MelmeTixKotlin/2.96.7",
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    sdkDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val networkClient: NetworkApiClient = NetworkApiClient.getInstance(
        NetworkClientConfig(userAgent),
        networkDispatcher
    )
) : IMelmeTixKotlin {
    // With origin "O", the base URL is "O/api/v1/", and the configuration request goes to
    // "O/api/v1/applications/<clientId>".
    val baseUrl = "$originURL/api/v1/"

    // A supervisor job keeps one failed child from cancelling its siblings. All three scopes share
    // it, so cancelling it stops work in every scope.
    private val sdkJob: CompletableJob = SupervisorJob()
    // Only the error-handler scope uses this handler. Uncaught failures there are printed, logged
    // and passed to errorDelegate, with a fallback text when the exception has no message.
    private val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        log(LogLevel.Error) { exception }
        errorDelegate?.onError(exception.message ?: "Unknown Error has occurred")
    }
    val sdkScope: CoroutineScope = CoroutineScope(sdkDispatcher + sdkJob)
    private val sdkWithErrorHandlerScope = CoroutineScope(sdkDispatcher + sdkJob + handler)
    val uiScope: CoroutineScope = CoroutineScope(mainDispatcher + sdkJob)
    var rewardTypeFlow = MutableStateFlow("none")
    override var analyticService: AnalyticsService = MockAnalyticsService(dataStoreDelegate = dataStoreDelegate)
    val baseSessionList = arrayListOf<BaseSession>()

    fun addSession(session: BaseSession) {
        baseSessionList.add(session)
    }

    // Fetches the application configuration once and caches the result
    val sdkConfigurationOnce: Once<SdkConfiguration> = suspendLazy {
        val response = networkClient.get("${baseUrl}applications/${clientId}")
        response.log { "Process Result: $response" }
        withContext(Dispatchers.Default) {
            log { "Type: ${SdkConfiguration::class} , network Result: $response " }
            when (response) {
                is NetworkResult.Success -> {
                    // An empty body is parsed as "{}", which gives a configuration with default
                    // fields.
                    val json = if (response.data.isEmpty()) "{}" else response.data
                    gson.fromJson<SdkConfiguration>(
                        json,
                        object : TypeToken<SdkConfiguration>() {}.type
                    )
                }
                is NetworkResult.Error -> throw when (response) {
                    is NetworkResult.Error.NetworkError -> response.exception
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        response.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.UnknownError -> response.exception
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }

    init {
        registerLoggerBridge(SDKLoggerBridge({ _, _, message, throwable ->
            println(message)
            throwable.printStackTrace()
        }, { _, _, message ->
            println(message)
        }))

        // This runs in the error-handler scope, so a failed profile load reaches errorDelegate and
        // does not fail silently.
        sdkWithErrorHandlerScope.launch {
            log { "Initializing SDK" }
            profile().currentProfileOnce.invoke()
        }
    }

    override fun close() {
        // Clearing the delegate first keeps teardown work from storing or reading a token through
        // it.
        accessTokenDelegate = null
        destroyProfile()
        log { "closing SDK" }
        // Cancelling the shared job already cancels all three scopes. The later cancel calls also
        // cancel each scope's own context.
        sdkJob.cancel()
        sdkWithErrorHandlerScope.cancel()
        sdkScope.cancel()
        uiScope.cancel()
        // Sessions are destroyed and then removed, so a second close does not destroy them again.
        baseSessionList.forEach { it.destroy() }
        baseSessionList.clear()
    }

    interface TimecodeGetterCore {
        val timecode: CoreEpochTime?
    }
}
