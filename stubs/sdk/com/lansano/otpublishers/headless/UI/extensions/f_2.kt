// Stands in for the consent SDK's UI entry (com.lansano headless SDK, not served here) that the app
// calls before leaving for its settings: the consent UI is not rebuilt, so nothing is shown.
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context

object f_2 {
    @JvmStatic
    fun f(context: Context, flag: Boolean) = Unit
}
