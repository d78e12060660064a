/*
 * When the push module is ready, stores its profile id as the contact key and logs the accumulated
 * info text under the current guest id. The Ref holders are shared with SdkReadyListener.
 */
package app.maker.ui

import android.content.Context
import analytics.AnalyticsTracker
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import kotlin.jvm.internal.Ref

class ProfileIdReadyListener(
    val contactKey: Ref.ObjectRef<String>,
    val infoText: Ref.ObjectRef<String>,
    val owner: MakerAppViewModel,
    val context: Context
): PushModuleReadyListener {
    override fun ready(pushModule: PushModuleInterface) {
        // A null profile id is stored as an empty string.
        contactKey.element = pushModule.moduleIdentity.profileId ?: ""
        // Appends to any existing text with no separator.
        infoText.element += "ContactKey: ${contactKey.element}"
        val guestId = owner.session.guestUser?.uuid ?: ""
        AnalyticsTracker.appendLog(context, guestId, infoText.element)
    }
}
