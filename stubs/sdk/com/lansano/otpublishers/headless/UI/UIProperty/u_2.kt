// Stands in for the consent SDK's link data (com.lansano headless SDK, not served here): whether
// links are underlined (a) and their colour (b).
package com.lansano.otpublishers.headless.UI.UIProperty

class u_2 {
    @JvmField var a: Boolean = true
    @JvmField var b: String? = null
}
