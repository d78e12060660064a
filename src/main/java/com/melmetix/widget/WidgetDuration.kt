package com.melmetix.widget

import java.time.Duration

/** Reads an ISO-8601 duration ("P0DT00H00M07S") as milliseconds; an unreadable one is 0. */
fun String.parseDuration(): Long = try {
    Duration.parse(this).toMillis()
} catch (e: Exception) {
    0L
}
