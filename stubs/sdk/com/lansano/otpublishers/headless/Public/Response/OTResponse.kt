// Stands in for the consent SDK's response (com.lansano headless SDK, not served here).
package com.lansano.otpublishers.headless.Public.Response

class OTResponse(val responseType: String, val responseCode: Int, val responseMessage: String, val responseData: String) {
    override fun toString() =
        "OTResponse{responseType='$responseType', responseCode=$responseCode, responseMessage='$responseMessage', responseData='$responseData'}"
}
