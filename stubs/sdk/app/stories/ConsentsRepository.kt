// Stands in for the stories SDK's store of the user's and device's details that its analytics
// events carry (the SDK is not served here): the app sets what it knows, the network type is read
// from the device when the SDK has a context.
package app.stories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.UUID

object ConsentsRepository {
    /** The app's id of the signed-in user, null for a guest. */
    var userId: String? = null

    /** The host app's version, as the events' tech section sends it. */
    var sdkVersion: String? = null

    /** The consent the user gave for tracking (the consent SDK's data), null when none was given. */
    var consent: Any? = null

    /** One id per install run, sent with every event. */
    val deviceId: String by lazy { UUID.randomUUID().toString() }

    /** "wifi", "cellular", "other" or "none", from the device's active network. */
    val networkType: String
        get() {
            val manager = MomentsUtils.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "other"
            }
        }

    fun consentData(): Any? = consent
}
