// Stands in for the stories SDK's errors (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.shared.exceptions

sealed class BlazeException(message: String) : Exception(message) {
    object WidgetNotInitializedException : BlazeException("Widget is not initialized")
}
