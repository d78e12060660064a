// Stands in for the Tealium analytics SDK's configuration (the SDK is not served here): the account
// profile, environment, chosen modules, dispatchers and collectors, and free-form extras.
package app.json3

import android.app.Application

class TealiumConfig(
    val application: Application,
    val environment: Environment,
    val profile: String,
    val modules: Set<Any>,
    val dispatchers: Set<Any>,
    val collectors: Set<Any>,
) {
    val extras: MutableMap<String, Any> = mutableMapOf()
}
