package com.weldaria.maker.core

import app.di.BaseApplication
import app.listener.EventListener
import app.logging.AppLogger
import auth.TokenListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The application. BaseApplication builds the AppComponent and injects it in onCreate; the app is
 * also the push listener the component hands out (AuthDependencies): a push's "url" is kept in
 * targetUrlState, which PushologiesObserver opens in MainActivity.
 */
class MakerApp : BaseApplication(), EventListener, TokenListener {

    val targetUrlState = MutableStateFlow<String?>(null)

    /** The id pushes are addressed to (the guest's uuid); no push service runs in this build to take it. */
    var pushCustomerId: String? = null

    override fun setCustomerId(customerId: String) {
        pushCustomerId = customerId
    }

    override fun onMessage(message: String) {
        AppLogger.d(message)
    }

    override fun onData(data: Map<*, *>) {
        (data["url"] as? String)?.let { targetUrlState.value = it }
    }
}
