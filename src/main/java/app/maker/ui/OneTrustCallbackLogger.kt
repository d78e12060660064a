/*
 * Receives OTCallback results and writes them to AppLogger. Failures log the whole response
 * through toString, and successes log only its responseData. Each handler sets the same tag before
 * logging.
 */
package app.maker.ui

import android.annotation.SuppressLint
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import app.logging.AppLogger

class OneTrustCallbackLogger : OTCallback {
    @SuppressLint("RestrictedApi")
    override fun onFailure(otErrorResponse: OTResponse) {
        AppLogger.tag("PackageManagerCompat")
        AppLogger.error(otErrorResponse.toString())
    }

    @SuppressLint("RestrictedApi")
    override fun onSuccess(otSuccessResponse: OTResponse) {
        AppLogger.tag("PackageManagerCompat")
        AppLogger.error(otSuccessResponse.responseData)
    }
}
