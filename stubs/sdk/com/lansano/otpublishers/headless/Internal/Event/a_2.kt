// Stands in for the consent SDK's listener of consent events (com.lansano headless SDK, not served
// here).
package com.lansano.otpublishers.headless.Internal.Event

fun interface a_2 {
    fun a(event: b_2)
}
