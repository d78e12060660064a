package com.melmetix.common

import com.melmetix.common.clients.InternalMelmeTixProfileClientImpl
import com.melmetix.common.clients.MelmeTixProfileClient
import java.util.WeakHashMap

private val profileClients = WeakHashMap<MelmeTixKotlin, MelmeTixProfileClient>()

/** The profile client of this SDK instance, made on first use. */
fun MelmeTixKotlin.profile(): MelmeTixProfileClient = synchronized(profileClients) {
    profileClients.getOrPut(this) {
        InternalMelmeTixProfileClientImpl(sdkConfigurationOnce, sdkScope, uiScope, networkClient, accessTokenDelegate)
    }
}

/** Drops this instance's profile client, which then keeps no token. */
fun MelmeTixKotlin.destroyProfile() {
    synchronized(profileClients) { profileClients.remove(this) }?.cleanup()
}
