package com.melmetix.utils

/** A point in time as milliseconds since the epoch. */
data class CoreEpochTime(val timeSinceEpochInMs: Long)
