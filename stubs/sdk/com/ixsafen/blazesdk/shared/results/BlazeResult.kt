// Stands in for the stories SDK's result type (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.shared.results

import com.ixsafen.blazesdk.shared.exceptions.BlazeException

sealed class BlazeResult<out T> {
    data class Success<out T>(val value: T) : BlazeResult<T>()

    data class Error(val exception: BlazeException) : BlazeResult<Nothing>()
}
