package com.melmetix.utils

/** Where the SDK's log lines go: one function for failures, one for messages. */
class SDKLoggerBridge(
    val exceptionLogger: (LogLevel, String, Any?, Throwable) -> Unit,
    val logger: (LogLevel, String, Any?) -> Unit
)
