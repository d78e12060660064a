package com.melmetix.common

/** Where the SDK reads and keeps the user's access token. */
interface AccessTokenDelegate {
    fun getAccessToken(): String?
    fun storeAccessToken(accessToken: String?)
}
