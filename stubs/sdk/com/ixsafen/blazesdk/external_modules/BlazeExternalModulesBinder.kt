// Stands in for the stories SDK's hook for wrapping SDKs (com.ixsafen.blazesdk, not served here):
// no wrapping SDK is bound in this app.
package com.ixsafen.blazesdk.external_modules

object BlazeExternalModulesBinder {
    var reactNativeSDKHelper: ReactNativeSDKHelper? = null

    interface ReactNativeSDKHelper {
        val reactNativeSDKVersion: String?
    }
}
