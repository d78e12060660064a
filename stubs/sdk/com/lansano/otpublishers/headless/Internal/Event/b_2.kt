// Stands in for the consent SDK's consent event (com.lansano headless SDK, not served here): its
// type (a), the purpose it concerns (b) and the new state (c: 1 on, 0 off).
package com.lansano.otpublishers.headless.Internal.Event

class b_2(@JvmField val a: Int) {
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
}
