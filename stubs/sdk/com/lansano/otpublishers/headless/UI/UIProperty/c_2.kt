// Stands in for the consent SDK's text property (com.lansano headless SDK, not served here): font
// (a), alignment (b), colour (c) and text (e).
package com.lansano.otpublishers.headless.UI.UIProperty

class c_2 {
    @JvmField var a: l_2 = l_2()
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var e: String? = null
}
