package app.di2

import app.listener.EventListener

/** The entry point CustomFirebaseMessagingService reads the push listener from. */
interface AuthDependencies {
    fun getAuthDependency(): EventListener
}
