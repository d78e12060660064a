package com.melmetix.network

/** Settings of the SDK's HTTP client. */
data class NetworkClientConfig(val userAgent: String)
