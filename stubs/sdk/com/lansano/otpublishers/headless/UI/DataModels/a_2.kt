// Stands in for the consent SDK's banner data (com.lansano headless SDK, not served here): the
// banner's link colour (l).
package com.lansano.otpublishers.headless.UI.DataModels

class a_2 {
    @JvmField var l: String? = null
}
