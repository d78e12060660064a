// Stands in for the consent SDK's UI helper (com.lansano headless SDK, not served here): [r] hands a
// consent event to the page's listener, when it has one.
package com.lansano.otpublishers.headless.UI.Helper

import com.lansano.otpublishers.headless.Internal.Event.a_2
import com.lansano.otpublishers.headless.Internal.Event.b_2

class l_2 {
    companion object {
        @JvmStatic
        fun r(event: b_2, listener: a_2?) {
            listener?.a(event)
        }
    }
}
