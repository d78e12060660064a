package com.melmetix.utils

/** A failure reported by the engagement back end or the SDK. */
class MelmeTixException(message: String) : Exception(message)
