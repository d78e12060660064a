// Stands in for the consent SDK's start callback (com.lansano headless SDK, not served here).
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(otSuccessResponse: OTResponse)

    fun onFailure(otErrorResponse: OTResponse)
}
