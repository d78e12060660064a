// Stands in for the Salesforce Marketing Cloud SDK (not served here): a plain, always-ready stand-in
// that keeps the identity and push token it is given and reaches no marketing service.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import org.json.JSONObject

class SFMCSdk private constructor() {

    val identity = Identity()

    private val pushModule = PushModuleInterface(identity)

    /** Hands the push module to [listener] at once: the stand-in is always ready. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(pushModule)

    fun getSdkState(): JSONObject = JSONObject()
        .put("profileId", identity.profileId ?: JSONObject.NULL)
        .put("pushToken", pushModule.pushMessageManager.pushToken ?: JSONObject.NULL)

    class Identity internal constructor() {
        var profileId: String? = null
            private set
        val profileAttributes: MutableMap<String, String> = mutableMapOf()

        fun setProfileId(profileId: String) {
            this.profileId = profileId
        }

        fun setProfileAttribute(key: String, value: String) {
            profileAttributes[key] = value
        }
    }

    companion object {
        private val instance by lazy { SFMCSdk() }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) = listener.ready(instance)
    }
}
