package com.melmetix.common.utils

import java.util.UUID

/** Whether [id] is a UUID in its text form. */
fun validateUuid(id: String): Boolean = try {
    UUID.fromString(id).toString().equals(id, ignoreCase = true)
} catch (e: IllegalArgumentException) {
    false
}
