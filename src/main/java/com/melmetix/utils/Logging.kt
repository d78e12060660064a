package com.melmetix.utils

@Volatile private var loggerBridge: SDKLoggerBridge? = null

/** Lines at this level and above are written. */
var minimumLogLevel: LogLevel = LogLevel.Debug

fun registerLoggerBridge(bridge: SDKLoggerBridge) {
    loggerBridge = bridge
}

/** Logs the message built by [message] under the name of [tag]; a Throwable goes to the failure logger. */
fun log(tag: Class<*>, level: LogLevel, message: () -> Any?) {
    if (level < minimumLogLevel || level == LogLevel.None) return
    val bridge = loggerBridge ?: return
    val text = message()
    if (text is Throwable) bridge.exceptionLogger(level, tag.simpleName, text.message, text)
    else bridge.logger(level, tag.simpleName, text)
}

/** Logs under the name of the receiver's class (or of the receiver when it is a class). */
fun Any.log(level: LogLevel = LogLevel.Debug, message: () -> Any?) =
    log(if (this is Class<*>) this else this::class.java, level, message)
