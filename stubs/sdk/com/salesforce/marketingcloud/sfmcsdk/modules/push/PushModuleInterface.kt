// Stands in for the Salesforce Marketing Cloud SDK's push module (not served here): keeps the push
// token; messages handed to it are taken and shown nowhere.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class PushModuleInterface internal constructor(private val identity: SFMCSdk.Identity) {

    val pushMessageManager = PushMessageManager()

    val moduleIdentity: ModuleIdentity get() = ModuleIdentity(identity.profileId)

    class ModuleIdentity internal constructor(val profileId: String?)

    class PushMessageManager internal constructor() {
        var pushToken: String? = null
            private set

        fun setPushToken(token: String) {
            pushToken = token
        }

        /** Takes a Marketing Cloud message; the stand-in has nothing to show, so it only accepts it. */
        fun handleMessage(message: RemoteMessage): Boolean = true
    }
}
