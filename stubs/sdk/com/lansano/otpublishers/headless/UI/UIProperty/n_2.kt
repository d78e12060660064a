// Stands in for the consent SDK's link property (com.lansano headless SDK, not served here): the
// link's text property (a).
package com.lansano.otpublishers.headless.UI.UIProperty

class n_2 {
    @JvmField var a: c_2 = c_2()
}
