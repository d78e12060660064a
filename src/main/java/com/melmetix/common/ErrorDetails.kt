package com.melmetix.common

/** A failure with how serious it is. */
data class ErrorDetails(val message: String, val severity: Severity = Severity.ERROR) {
    enum class Severity { WARNING, ERROR }
}
