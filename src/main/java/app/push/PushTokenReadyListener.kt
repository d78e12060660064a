/*
 * When the push module reports ready, this passes the token given at construction to the module's
 * push message manager.
 */
package app.push

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushTokenReadyListener(val token: String) : PushModuleReadyListener {
    override fun ready(pushModule: PushModuleInterface) {
        pushModule.pushMessageManager.setPushToken(token)
    }
}
