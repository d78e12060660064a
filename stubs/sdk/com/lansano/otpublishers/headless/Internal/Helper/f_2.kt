// Stands in for a consent SDK helper (com.lansano headless SDK, not served here): whether the SDK's
// own layout direction overrides text alignment; this stand-in has no such setting.
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context

object f_2 {
    @JvmStatic
    fun e(context: Context): Boolean = false
}
