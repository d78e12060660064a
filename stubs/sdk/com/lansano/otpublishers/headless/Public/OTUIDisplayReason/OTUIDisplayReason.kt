// Stands in for the consent SDK's reason for showing its UI (com.lansano headless SDK, not served here).
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason(val responseCode: Int, val responseMessage: String)
