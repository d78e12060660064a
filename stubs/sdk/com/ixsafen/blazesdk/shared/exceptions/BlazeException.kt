// Stands in for the stories SDK's errors (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.shared.exceptions

sealed class BlazeException(message: String) : Exception(message) {
    object WidgetNotInitializedException : BlazeException("Widget is not initialized")

    /** The service could not be reached or answered with an error. */
    class RequestFailedException(reason: String?) : BlazeException(reason ?: "Request failed")
}
